/*
 * Supplies a RecyclerView with one cell per dynamic sticker, sized so that six cells and five gaps
 * fill the screen width. bindItem draws each cell from its DynStickerBean and from state on the
 * owning StickerListFragment: the preview image uses the fragment's options, the selection hint
 * uses fragment.selectedIndex, and the fragment's clickListener handles clicks. A "new" badge
 * depends on the upload time stored in DynamicStickerModel. The preview view's tag holds the
 * position it was last bound to, so rebinding the same holder at the same position does not
 * request the image again.
 */
package com.nordetix.selfiecamera.fragment;

import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nordetix.kik.R;
import com.nordetix.selfiecamera.DynamicSticker.DynStickerBean;
import com.nordetix.selfiecamera.DynamicSticker.DynamicStickerModel;
import com.nordetix.selfiecamera.PhotoGridPage.CommonUtil;

import java.util.List;

class DynStickerAdapter extends RecyclerView.Adapter {
    final StickerListFragment fragment;
    private List<DynStickerBean> stickers;
    /**
     * A single LayoutParams instance, built once in the constructor and set on every inflated cell
     * by createItemView.
     */
    private RelativeLayout.LayoutParams itemParams;

    public DynStickerAdapter(StickerListFragment fragment, List<DynStickerBean> stickers) {
        this.fragment = fragment;
        this.stickers = stickers;
        // The dimension is multiplied by five because five gaps separate six cells in a row.
        int intervalWidth = fragment.getResources().getDimensionPixelSize(R.dimen.dyn_sticker_item_interval) * 5;
        DisplayMetrics dm = CommonUtil.getDisplayMetrics(fragment.getActivity());
        // Integer division rounds down; for example, a width of 1080 px with a 10 px interval
        // gives (1080 - 50) / 6 = 171 px per cell.
        int cellSize = (dm.widthPixels - intervalWidth) / 6;
        // The width matches the parent; the height is fixed to the computed cell size.
        itemParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, cellSize);
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    /**
     * Returns the first index whose element equals the sticker, or -1 when the list has none.
     */
    public int getPosition(DynStickerBean sticker) {
        return stickers.indexOf(sticker);
    }

    public DynStickerViewHolder createItemView(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynmaic_sticker_layout, parent, false);
        // Overrides the layout params inflated from the XML, so each cell's height is the computed
        // cellSize whatever the layout file declares.
        itemView.setLayoutParams(itemParams);
        return new DynStickerViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        bindItem((DynStickerViewHolder) vh, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public void bindItem(DynStickerViewHolder vh, int position) {
        DynStickerBean sticker = stickers.get(position);
        boolean isDifferent;
        // A null tag means this holder has never been bound, so its image must be loaded.
        if (vh.previewView.getTag() == null) {
            isDifferent = true;
        } else {
            // The tag is always the Integer that this method stores at the end, so the cast
            // unboxes it; an equal value means the same position is being rebound.
            isDifferent = (int)vh.previewView.getTag() != position;
        }
        if (isDifferent) {
            // For the first cell, the icon_sticker_null drawable is set straight after the load
            // request is issued.
            if (position == 0) {
                ImageLoader.getInstance().displayImage(sticker.getPreviewImg(), vh.previewView, fragment.options);
                vh.previewView.setImageResource(R.drawable.icon_sticker_null);
            } else {
                ImageLoader.getInstance().displayImage(sticker.getPreviewImg(), vh.previewView, fragment.options);
            }
        }
        if (position == fragment.selectedIndex) {
            vh.selectHintView.setVisibility(View.VISIBLE);
        } else {
            vh.selectHintView.setVisibility(View.INVISIBLE);
        }
        // State 0 shows the download arrow, state 1 shows the progress bar, and states 2 and -1
        // hide both; any other value leaves whatever visibility the recycled holder already had.
        switch (sticker.getDownlaodState()) {
            case 0:
                vh.arrowView.setVisibility(View.VISIBLE);
                vh.progressBar.setVisibility(View.INVISIBLE);
                break;
            case 1:
                vh.arrowView.setVisibility(View.INVISIBLE);
                vh.progressBar.setVisibility(View.VISIBLE);
                break;
            case 2:
            case -1:
                vh.arrowView.setVisibility(View.INVISIBLE);
                vh.progressBar.setVisibility(View.INVISIBLE);
                break;
        }
        // The badge needs all five conditions at once. For example, with a stored upload time of
        // 1000 and a createTime of 1500 the sticker counts as new, but a stored time of 0 makes
        // firstEntry true and suppresses the badge.
        boolean isNew = sticker.getCreateTime() > DynamicStickerModel.getInstance().getPreStickerUploadTime();
        boolean firstEntry = DynamicStickerModel.getInstance().getPreStickerUploadTime() == 0;
        boolean downloaded = sticker.getDownlaodState() == 2;
        boolean showNewHint = false;
        if (isNew && !firstEntry && !downloaded && !sticker.isClick() && !sticker.isLocal()) {
        	showNewHint = true;
        }
        if (showNewHint) {
            vh.newHintView.setVisibility(View.VISIBLE);
        } else {
            vh.newHintView.setVisibility(View.INVISIBLE);
        }
        // The position is tagged only after the comparison above, so the next bind of this holder
        // compares against the current position.
        vh.previewView.setTag(position);
        vh.previewView.setOnClickListener(fragment.clickListener);
    }
}
