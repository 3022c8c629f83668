/*
 * Feeds a RecyclerView with tagged images plus one trailing loading row that stays until
 * showNoMore is called. getItemCount adds that footer while noMore is false, and getItemViewType
 * gives the footer type to position images.size(), so onCreateViewHolder and onBindViewHolder
 * branch on the two view types. Images arrive in pages through addImages, which appends them and
 * reports the inserted range. showNoMore then drops the footer for good, since noMore is never set
 * back to false.
 */
package com.nordetix.selfiecamera.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nordetix.kik.R;
import com.nordetix.selfiecamera.bean.ActivityImageBean;

import java.util.ArrayList;
import java.util.List;

class ActivityImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ActivityImageBean> images;
    /**
     * View type codes: the footer's type is returned only for position images.size(), the slot
     * right after the last image.
     */
    private int itemType = 0;
    private int loadingType = 1;
    private LayoutInflater inflater;
    final ActivityActivity activity;
    private boolean noMore = false;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;
    /**
     * Three text colours read once in the constructor and cycled by row position.
     */
    private int[] tagColors;

    public ActivityImageAdapter(ActivityActivity activity, List<ActivityImageBean> images, Context context) {
        this.activity = activity;
        // RGB_565 with memory and disk caching, and the same placeholder drawable while loading,
        // for an empty URI and on failure.
        displayOptions = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .cacheInMemory(true)
                .showImageForEmptyUri(R.drawable.ic_activity_image_loading)
                .showImageOnFail(R.drawable.ic_activity_image_loading)
                .showImageOnLoading(R.drawable.ic_activity_image_loading)
                .build();
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();
        this.images = images;
        tagColors = new int[]{
                context.getResources().getColor(R.color.tag_text_bg_stroke_normal1),
                context.getResources().getColor(R.color.tag_text_bg_stroke_normal2),
                context.getResources().getColor(R.color.tag_text_bg_stroke_normal3)
        };
    }

    public ActivityImageAdapter(ActivityActivity activity, Context context) {
        this(activity, new ArrayList<ActivityImageBean>(), context);
    }

    @Override
    public int getItemCount() {
        int count = images.size();
        // With 5 images this returns 6 while more may come, and 5 after showNoMore.
        return noMore ? count : count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == images.size() ? loadingType : itemType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows have nothing to bind, so only image rows get their text, colour and image.
        if (getItemViewType(position) == itemType) {
            ActivityImageBean bean = images.get(position);
            ActivityImageViewHolder imageViewHolder = (ActivityImageViewHolder) holder;
            imageViewHolder.tagText.setText(bean.getTag());
            // Position 4 takes tagColors[1], and neighbouring tags never share a colour.
            imageViewHolder.tagText.setTextColor(tagColors[position % 3]);
            imageLoader.displayImage(bean.getImageUrl(), imageViewHolder.image, displayOptions);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two codes above.
        RecyclerView.ViewHolder holder = null;
        if (viewType == itemType) {
            View itemView = inflater.inflate(R.layout.listitem_activity_image, parent, false);
            holder = new ActivityImageViewHolder(this, itemView);
        } else if (viewType == loadingType) {
            View itemView = inflater.inflate(R.layout.listitem_activity_image_loading, parent, false);
            holder = new LoadingViewHolder(this, itemView);
        }
        return holder;
    }

    public void addImages(List<ActivityImageBean> images) {
        this.images.addAll(images);
        // The start index is the old size: with 10 images and 5 new ones, the range covers
        // positions 10 to 14.
        notifyItemRangeInserted(this.images.size() - images.size(), images.size());
    }

    public void showNoMore(RecyclerView recyclerView) {
        // Set before notifying so that getItemCount already leaves out the footer and returns
        // images.size(), the footer's old position.
        noMore = true;
        // the loading footer sat right after the last image
        recyclerView.getAdapter().notifyItemRemoved(getItemCount());
    }

    public boolean isNoMore() {
        return noMore;
    }
}
