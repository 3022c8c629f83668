/*
 * Shows sticker categories in a SelectableAdapter. Each row is inflated from listitem_sticker_cate
 * and wrapped in a StickerCateViewHolder. During binding, the base class applies its selection
 * state first, and then the category's preview URL is loaded into the row's icon using the
 * fragment's imageLoader and imageOptions. The constructor fills in fragment.imageLoader, which
 * binding depends on. The categories are copied into the adapter's own list, so later changes to
 * the caller's list do not appear.
 */
package com.nordetix.selfiecamera.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nordetix.kik.R;
import com.nordetix.selfiecamera.filterlist.SelectableAdapter;
import com.nordetix.selfiecamera.filterlist.SelectableViewHolder;
import com.nordetix.sticker.bean.StickerCate;

import java.util.ArrayList;
import java.util.List;

/**
 * Sticker Category Adapter
 */
class StickerCateAdapter extends SelectableAdapter {
    /**
     * The adapter's own copy, filled once in the constructor.
     */
    private List<StickerCate> stickerCates = new ArrayList<>();
    private StickerFragment fragment;

    public StickerCateAdapter(StickerFragment fragment, RecyclerView recyclerView, List<StickerCate> stickerCates) {
        super(recyclerView);
        this.fragment = fragment;
        this.stickerCates.addAll(stickerCates);
        // bindSelectableHolder reads this fragment field, so it is set here, before any row can
        // bind.
        fragment.imageLoader = ImageLoader.getInstance();

    }

    @Override
    public Object getItem(int position) {
        return getCate(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindSelectableHolder((SelectableViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemView(viewGroup, viewType);
    }

    public StickerCate getCate(int position) {
        return stickerCates.get(position);
    }

    @Override
    public int getItemCount() {
        return stickerCates.size();
    }

    @Override
    public void bindSelectableHolder(SelectableViewHolder viewHolder, int position) {
        // The base class binds first, so the selection state is applied before the icon image is
        // requested.
        super.bindSelectableHolder(viewHolder, position);
        StickerCateViewHolder holder = (StickerCateViewHolder) viewHolder;
        StickerCate cate = getCate(position);
        fragment.imageLoader.displayImage(cate.getPreviewUrl(), holder.iconView, fragment.imageOptions);

    }

    public SelectableViewHolder createItemView(ViewGroup viewGroup, int viewType) {
        // Uses the hosting activity's inflater, so rows can be created only while the fragment is
        // attached.
        final View view = fragment.getActivity().getLayoutInflater().inflate(R.layout.listitem_sticker_cate, viewGroup, false);
        return new StickerCateViewHolder(this, view);
    }

}
