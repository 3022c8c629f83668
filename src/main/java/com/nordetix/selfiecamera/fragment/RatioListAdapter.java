/*
 * Builds the ratio and photo-pane list for a RecyclerView. Each bound view is rotated to
 * DeviceUtils.getRotation(), takes its icon from getIconDrawable, and shows the emoji badge only
 * where isEmojiHidden allows. getPaneRoot turns pane positions into PhotoPaneRoot entries, and
 * getItem, the icon lookup and the badge check all go through it.
 */
package com.nordetix.selfiecamera.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.AppPaths;
import com.nordetix.selfiecamera.ApplicationPreference;
import com.nordetix.selfiecamera.bean.PhotoPaneRoot;
import com.nordetix.selfiecamera.filterlist.SelectableAdapter;
import com.nordetix.selfiecamera.filterlist.SelectableViewHolder;
import com.nordetix.selfiecamera.utils.DeviceUtils;

// positions 0-2 are the ratios, 3 is the divider, the pane roots follow
class RatioListAdapter extends SelectableAdapter {

	private PhotoPaneRoot[] paneRoots=AppPaths.PANE_ROOTS;
	private LayoutInflater inflater;
	private String packageName;
	private Context context;
	final RatioListFragment fragment;

	public RatioListAdapter(RatioListFragment fragment,RecyclerView recyclerView,Context context){
		super(recyclerView);
		this.fragment = fragment;
		inflater=LayoutInflater.from(context);
		this.packageName=context.getPackageName();
		this.context=context;
	}
	
	/**
	 * Maps a list position to its pane root. Positions 0 to 3 give null; for example, position 5
	 * gives paneRoots[1].
	 */
	public PhotoPaneRoot getPaneRoot(int position){
		// Subtracting the three ratio slots and the divider makes the first pane position map to
		// index 0.
		int index=position-3-1;
		PhotoPaneRoot root=null;
		if(index>=0){
			root=paneRoots[index];
		}
		return root;
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemCount() {
		// Three ratios, one divider and the pane roots; for example, 5 pane roots give 9
		// positions.
		return paneRoots.length+3+1;
	}
	
	@Override
	public Object getItem(int position) {
		return getPaneRoot(position);
	}

	@Override
	public void bindSelectableHolder(SelectableViewHolder holder, final int position) {
		super.bindSelectableHolder(holder, position);
		RatioViewHolder rh=(RatioViewHolder) holder;
		View itemView=rh.getView();
		itemView.setRotation(DeviceUtils.getRotation());
		// Only the divider at position 3 is disabled, so it cannot be selected like the other
		// entries.
		itemView.setEnabled(position!=3);
		rh.preview.setImageDrawable(getIconDrawable(position));
		rh.emojiAttention.setVisibility(isEmojiHidden(position) ? View.GONE : View.VISIBLE);
	}

	/**
	 * The badge shows only for a pane position whose root the fragment reports as having emoji and
	 * four panes, and only while ApplicationPreference.isEmojiClicked() is false; ratio and
	 * divider positions always hide it.
	 */
	private boolean isEmojiHidden(int position) {
		if (position > 3) {
			PhotoPaneRoot root = getPaneRoot(position);
			if (fragment.hasEmojiAndFourPanes(root)) {
				return ApplicationPreference.isEmojiClicked();
			}
		}
		return true;
	}

	@Override
	public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view=inflater.inflate(R.layout.listitem_ratio_list, parent, false);
		return new RatioViewHolder(this,view);
	}
	
	/**
	 * Pane positions load their preview from the PhotoPaneRoot using this app's resources and
	 * package name. The final else covers position 3, the divider.
	 */
	private Drawable getIconDrawable(int position){
		Drawable drawable=null;
		if(position>3){
			PhotoPaneRoot root=getPaneRoot(position);
			drawable=root.getPreviewDrawable(context.getResources(),packageName);
		}else if(position==2){
			drawable=context.getResources().getDrawable(R.drawable.ratio_full);
		}else if(position==1){
			drawable=context.getResources().getDrawable(R.drawable.ratio_4_3);
		}else if(position==0){
			drawable=context.getResources().getDrawable(R.drawable.ratio_1_1);
		}else{
			drawable=context.getResources().getDrawable(R.drawable.ic_divider);
		}
		return drawable;
	}
}
