/*
 * Shows two horizontal lists: sticker categories built from nineteen hard-coded ids, and the
 * stickers of the chosen category. Both adapters report selections to onItemSelected. Picking a
 * category attaches a new StickerPathAdapter for that category's paths and moves
 * StickerCategoryAnimator to it. Picking a sticker looks up its file in the image loader's disk
 * cache and hands the local path to the host's StickerCallback. The back button asks the animator
 * to hide the stickers, and the menu back button returns the host to panel 0.
 */
package com.nordetix.selfiecamera.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nordetix.kik.R;
import com.nordetix.selfiecamera.StickerUrls;
import com.nordetix.selfiecamera.filterlist.OnItemSelectedListener;
import com.nordetix.selfiecamera.filterlist.SelectableAdapter;
import com.nordetix.selfiecamera.stats.AnalyticsTracker;
import com.nordetix.selfiecamera.utils.StickerCategoryAnimator;
import com.nordetix.sticker.bean.StickerCate;
import com.nordetix.sticker.ui.callback.StickerCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StickerFragment extends Fragment implements View.OnClickListener,OnItemSelectedListener{

	private List<StickerCate> cates=new ArrayList<StickerCate>();
	private OnPanelListener menuCallback;
	private ImageButton backButton;
	private StickerCate selectedCate;
	private StickerCallback stickerCallback;
	private RecyclerView cateRecycler;
	/**
	 * Created in initViews from the back button and both lists; the back button and category
	 * selections drive it.
	 */
	StickerCategoryAnimator scrollHelper;
	/**
	 * Shared with StickerPathAdapter, which reads it directly to load previews.
	 */
	ImageLoader imageLoader=ImageLoader.getInstance();
	RecyclerView stickerRecycler;
	/**
	 * RGB_565 decodes at 2 bytes per pixel instead of 4, and power-of-two sampling decodes a
	 * smaller bitmap; the default icon covers empty, failed and loading images.
	 */
	DisplayImageOptions imageOptions=new DisplayImageOptions.Builder()
	.cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
	.considerExifParams(true).bitmapConfig(Bitmap.Config .RGB_565)
	.showImageForEmptyUri(R.drawable.ic_imageload_default)
	.showImageOnFail(R.drawable.ic_imageload_default)
	.showImageOnLoading(R.drawable.ic_imageload_default).build();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_sticker, container,false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Categories are built here, before onViewCreated hands the list to StickerCateAdapter.
		loadCates();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if(activity instanceof StickerCallback){
			stickerCallback=(StickerCallback) activity;
		}
		if(activity instanceof OnPanelListener){
			menuCallback=(OnPanelListener) activity;
		}
	}
	
	/**
	 * Creates one category per hard-coded id, 19 in all, each with its preview URL from
	 * StickerUrls. Clearing first keeps a repeated onCreate from adding duplicates.
	 */
	private void loadCates() {
		cates.clear();
		int[] cateIds = new int[] { -1, -2, -3, -4, -5, -6, -7, -8, -11, -12, -13, -14,
				-16, -17, -20, -21, -22, -23, -24};
		for (int cateId : cateIds) {
			StickerCate cate = new StickerCate();
			cate.setId(cateId);
			cate.setPreviewUrl(StickerUrls.getPreviewUrl(cateId));
			cates.add(cate);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_back_cate:
			scrollHelper.hideStickers();
			break;
		case R.id.ib_menu_back:
			if(menuCallback!=null){
				menuCallback.onPanelSelected(0);
			}
			AnalyticsTracker.logMenuBack();
			break;

		default:
			break;
		}
	}

	/**
	 * Both lists scroll horizontally. scrollListener is set when the fragment is constructed, so
	 * it is ready when attached here. scrollHelper is created in the same call that registers the
	 * click listeners, so no click reaches onClick before it exists.
	 */
	private void initViews(View parent) {
		backButton=parent.findViewById(R.id.ib_back_cate);
		backButton.setOnClickListener(this);
		LinearLayoutManager llm=new LinearLayoutManager(getActivity());
		llm.setOrientation(LinearLayoutManager.HORIZONTAL);
		cateRecycler=parent.findViewById(R.id.rcv_cates);
		cateRecycler.setLayoutManager(llm);
		final StickerCateAdapter cateAdapter=new StickerCateAdapter(this,cateRecycler,cates);
		cateAdapter.setSelectionListener(this);
		cateRecycler.setAdapter(cateAdapter);
		
		LinearLayoutManager stickerLayoutManager=new LinearLayoutManager(getActivity());
		stickerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		stickerRecycler=parent.findViewById(R.id.rcv_stickers);
		stickerRecycler.setLayoutManager(stickerLayoutManager);
		stickerRecycler.setOnScrollListener(scrollListener);
		scrollHelper=new StickerCategoryAnimator(backButton, cateRecycler, stickerRecycler);
		parent.findViewById(R.id.ib_menu_back).setOnClickListener(this);
	}
	
	private RecyclerView.OnScrollListener scrollListener=new StickerScrollListener(this);

	@Override
	public void onItemSelected(int pos,SelectableAdapter fromAdapter) {
		if(fromAdapter instanceof StickerCateAdapter){
			selectedCate=(StickerCate) fromAdapter.getItem(pos);
			String[] paths=StickerUrls.getStickerPaths(selectedCate.getId());
			StickerPathAdapter stickerAdapter=new StickerPathAdapter(this,getActivity(),stickerRecycler,paths);
			stickerAdapter.setSelectionListener(this);
			stickerRecycler.setAdapter(stickerAdapter);
			scrollHelper.selectItemPosition(pos);
		}else {
			String stickerPath=(String) fromAdapter.getItem(pos-1);
			dispatchStickerPath(stickerPath);
			if(selectedCate!=null){
			}
		}
		
	}
	
	/**
	 * Only a sticker already in the image loader's disk cache is passed on, as a local file path.
	 * If it is not cached, or the host is not a StickerCallback, the selection has no effect.
	 */
	private void dispatchStickerPath(String path){
		File file=imageLoader.getDiskCache().get(path);
		if(file!=null){
			if(stickerCallback!=null){
				stickerCallback.onStickerSelected(file.getPath());
			}
		}
	}
}
