/*
 * Binds sticker file names from the fragment's stickerFiles to grid cells. It loads each preview
 * from the preview folder and shows a select hint for names in the fragment's selectedFiles. Every
 * preview shares the fragment's single click listener.
 */
package com.nordetix.selfiecamera.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nordetix.kik.R;
import com.nordetix.selfiecamera.AppPaths;

class StickerAdapter extends RecyclerView.Adapter {
    final LocalStickerFragment fragment;

    StickerAdapter(LocalStickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStickerItem((StickerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStickerHolder(parent, viewType);
    }

    public StickerViewHolder createStickerHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dyn_sticker_list, parent, false);

        return new StickerViewHolder(this, convertView);
    }

    public void bindStickerItem(StickerViewHolder holder, int position) {
        String sticker = fragment.stickerFiles.get(position);
        String filePath = "file://" + AppPaths.stickerPreviewDir + "/" + sticker;

        // The preview's tag holds the sticker last loaded into it. When a rebind, such as one
        // after clearSelection, brings the same name, the image is not loaded again.
        boolean reload = holder.preview.getTag() == null ? true : !((String) holder.preview.getTag()).equals(sticker);
        if (reload) {
            ImageLoader.getInstance().displayImage(filePath, holder.preview);
        }

        if (fragment.selectedFiles.contains(sticker)) {
            holder.selectHint.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the hint's space in the cell.
            holder.selectHint.setVisibility(View.INVISIBLE);
        }
        // The tag is set after the check so that the next bind compares against this name.
        holder.preview.setTag(sticker);
        holder.preview.setOnClickListener(fragment.itemClickListener);
    }

    @Override
    public int getItemCount() {
        return fragment.stickerFiles.size();
    }
}
