/*
 * Shows the dynamic stickers held by DynamicStickerModel in a six-column grid, with a slider for
 * the shape level. initStickers takes the model's list and registers a download listener, and it
 * requests stickers from the network when the list is empty. initViews then builds the grid and
 * slider. Each onResume calls refreshStickers, which reapplies the selected sticker, and restores
 * the root's selected state. applySticker sets the shape level and slider visibility from the
 * sticker's download state and effect, then records the sticker in use in the model.
 */
package com.nordetix.selfiecamera.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nordetix.kik.R;
import com.nordetix.selfiecamera.DynamicSticker.DynStickerBean;
import com.nordetix.selfiecamera.DynamicSticker.DynamicStickerModel;
import com.nordetix.selfiecamera.ShapeAdjustFlag;
import com.nordetix.selfiecamera.stats.ShapeEventLogger;
import com.nordetix.selfiecamera.utils.AppInstallUtil;
import com.nordetix.selfiecamera.utils.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Package name com.nordetix.selfiecamera.fragment
 *
 */
public class StickerListFragment extends Fragment implements View.OnClickListener{
    /**
     * Last value passed to setRootSelected while the view existed; onResume applies it again.
     */
    private boolean selected;
    private List<DynStickerBean> stickers = new ArrayList<>();
    /**
     * -1 means no sticker has been chosen, and refreshStickers skips reapplying in that case.
     */
    int selectedIndex = -1;
    View.OnClickListener clickListener = new DynStickerClickListener(this);
    DynStickerAdapter adapter;
    private DynamicStickerModel.DownloadListener downloadListener = new StickerDownloadListener(this);
    private static final StickerListFragment instance = new StickerListFragment();

    public static StickerListFragment getInstance(){
        return instance;
    }
    public StickerListFragment() {
    }

    private RecyclerView stickerRecycler;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sticker_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Stickers must be loaded before initViews passes the list to DynStickerAdapter.
        initStickers();
        initViews(view);
        super.onViewCreated(view, savedInstanceState);
    }
    DisplayImageOptions options;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_menu_back) {
            ShapeEventLogger.logMenuBack();
            if (getActivity() instanceof OnPanelListener) {
                ((OnPanelListener) getActivity()).onPanelSelected(0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshStickers uses stickerRecycler and adapter, which onViewCreated has already
        // created by the time onResume runs.
        refreshStickers();
        setRootSelected(selected);
    }

    /**
     * Without a view the call is dropped, and the stored flag keeps its earlier value.
     */
    public void setRootSelected(boolean selected) {
        if (getView() != null) {
            getView().findViewById(R.id.root_layout).setSelected(selected);
            this.selected = selected;
        }
    }

    /**
     * If the model no longer has the sticker in use, that sticker is cleared and index 0 is
     * chosen. A chosen index is then reapplied, scrolled into view and redrawn, which needs
     * selectedIndex to fall inside stickers.
     */
    public void refreshStickers(){
        if(!DynamicStickerModel.getInstance().checkCurrUsingStickerExist()) {
            DynamicStickerModel.getInstance().setCurrUsingSticker(null);
            selectedIndex = 0;
        }
        if (selectedIndex != -1 && stickers.size() > 0) {
            applySticker(stickers.get(selectedIndex));
            stickerRecycler.scrollToPosition(selectedIndex);
            adapter.notifyDataSetChanged();
        }

    }

    private void initStickers(){
        options = AppInstallUtil.defaultDisplayOptions().showImageForEmptyUri(R.drawable.icon_dyn_sticker_default)
                .showImageOnLoading(R.drawable.icon_dyn_sticker_default)
                .showImageOnFail(R.drawable.icon_dyn_sticker_default)
                .build();
        stickers = DynamicStickerModel.getInstance().getStickerList();
        DynamicStickerModel.getInstance().setDownloadListener(downloadListener);
        // An empty list starts a network request, whose result goes to the download listener
        // registered just above.
        if (stickers.size() == 0) {
            DynamicStickerModel.getInstance().requestNetStickers();
        }
    }

    /**
     * Only download states 2 and -1 set a shape level and change the slider's visibility. Any
     * other state leaves the slider as it was and applies level 0. Last, the model records the
     * bean's material path as the sticker in use.
     */
    private void applySticker(DynStickerBean bean) {
        float appliedLevel = 0;
        com.faceunity.a.a().a(bean.getMateriaPath());
        //标记上次使用, 用于取消选中
        int lastIndex = selectedIndex;
        adapter.notifyItemChanged(lastIndex);

        float shapeLevel = 0;
        if (bean.getDownlaodState() == 2) {
            ShapeEventLogger.logStickerApplied(bean.getId());
            shapeLevel = DynamicStickerModel.getInstance().getStickerShapeLevel();
            shapeLayout.setVisibility(View.VISIBLE);
        }else if(bean.getDownlaodState() == -1){
            ShapeEventLogger.logStickerClosed();
            shapeLevel = DynamicStickerModel.getInstance().getFilterShapeLevel();
            shapeLayout.setVisibility(View.GONE);
        }
        // stickers with effect 1 get no shape adjustment
        if (bean.getEffect() == 1) {
            shapeLayout.setVisibility(View.GONE);
        } else {
            appliedLevel = shapeLevel;
        }
        com.faceunity.a.a().b(appliedLevel);
        DynamicStickerModel.getInstance().setCurrUsingSticker(bean.getMateriaPath());
    }

    private SeekBar shapeSeekBar;
    private LinearLayout shapeLayout;
    private void initViews(View view) {
        view.findViewById(R.id.ib_menu_back).setOnClickListener(this);
        shapeSeekBar = view.findViewById(R.id.sb_shape);
        // The stored level is multiplied by 100 and rounded for the slider; 0.456 becomes 46.
        int shapeLevel = Math.round(DynamicStickerModel.getInstance().getStickerShapeLevel() * 100);
        shapeSeekBar.setProgress(shapeLevel);
        shapeSeekBar.setOnSeekBarChangeListener(seekBarListener);
        shapeLayout = view.findViewById(R.id.ll_shape_layout);
        if(ShapeAdjustFlag.shouldShowNewHint()){
            view.findViewById(R.id.iv_new_hint).setVisibility(View.VISIBLE);
        }

        int stickerInterval = getResources().getDimensionPixelSize(R.dimen.dyn_sticker_item_interval);


        adapter = new DynStickerAdapter(this, stickers);
        stickerRecycler = view.findViewById(R.id.rc_stickers);
        // With change animations off, the notifyItemChanged and notifyDataSetChanged calls in
        // applySticker and refreshStickers redraw items in place.
        stickerRecycler.getItemAnimator().setChangeDuration(0L);
        ((SimpleItemAnimator)stickerRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        GridLayoutManager manager = new GridLayoutManager(getContext(),6);
        stickerRecycler.setLayoutManager(manager);
        // Spacing comes from the item interval dimension, passed whole and halved; an interval of
        // 20 px gives values of 10 and 20.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(getContext(),stickerInterval/2,stickerInterval
                ,stickerInterval/2,stickerInterval,stickerInterval);
        stickerRecycler.addItemDecoration(itemDecoration);
        stickerRecycler.setAdapter(adapter);
    }



    /**
     * Set when the fragment is constructed, so it exists before initViews attaches it to the
     * slider.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new ShapeLevelListener(this);
}
