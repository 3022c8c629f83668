/*
 * Shows the first local album's photos in a four-column grid and keeps their selection marks. A
 * tap does not select a photo directly; it sends a PHOTO_SELECTED message. This fragment's
 * listener then toggles the photo in selectedPhotos and refreshes that cell, while the hosting
 * activity handles the same message. SELECTED_PIC_CLEAR removes every mark.
 * setRecyclerViewPadding, which the activity calls when its header changes, animates the grid's
 * top padding to match the header.
 */
package com.nordetix.selfiecamera.PhotoGridPage;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nordetix.kik.R;
import com.nordetix.selfiecamera.PhotoGridPage.Listeners.PhotoSelectListener;
import com.nordetix.selfiecamera.PhotoGridPage.LocalPhoto.Album;
import com.nordetix.selfiecamera.PhotoGridPage.LocalPhoto.LocalPhotoManager;
import com.nordetix.selfiecamera.PhotoGridPage.LocalPhoto.Photo;
import com.nordetix.selfiecamera.utils.DeliverMessage;
import com.nordetix.selfiecamera.utils.GridSpacingItemDecoration;
import com.nordetix.selfiecamera.utils.MessageDeliverHelper;
import com.nordetix.selfiecamera.utils.MessageListener;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectFragment extends Fragment {

    private View rootView;
    //current album
    Album currAlbum;
    //RecyclerView Adapter
    PhotoSelectAdapter photoSelectAdapter;
    //recyclerview for photowall
    RecyclerView photoWall;
    //selected photos
    List<Photo> selectedPhotos = new ArrayList<>();
    //grid item decorator
    GridSpacingItemDecoration dividerGridItemDecoration;
    /**
     * Divider width in pixels; the grid's side padding is derived from it.
     */
    int itemInterval;

    public PhotoSelectFragment() {
    }

    /**
     * Uses the first album from LocalPhotoManager; with no albums, or a null first album, the grid
     * starts empty.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_navigation, container, false);
        List<Album> albumList = LocalPhotoManager.getInstance(getActivity()).getAlbum();
        List<Photo> data = new ArrayList<>();
        if (albumList.size() != 0) {
            currAlbum = albumList.get(0);
            if (currAlbum != null) {
                data = currAlbum.getChildPhotoList();
            }
        }
        photoSelectAdapter = new PhotoSelectAdapter(data);
        photoWall = rootView.findViewById(R.id.rc_edit_replace);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);

        photoWall.setLayoutManager(gridLayoutManager);
        photoWall.setAdapter(photoSelectAdapter);
        // The cast assumes the default item animator. Turning off change animations stops tapped
        // cells from cross-fading on notifyItemChanged.
        SimpleItemAnimator animator = (SimpleItemAnimator) photoWall.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        // This only posts the padding work, so itemInterval, read on the next line, is already set
        // when the posted code uses it.
        setRecyclerViewPadding();
        itemInterval = getResources().getDimensionPixelSize(R.dimen.divider_width);
        // Removed in onDestroy; while registered, the singleton helper holds this listener.
        MessageDeliverHelper.getInstance().addListener(onMessageListener);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Re-reads the albums and swaps in the one with the same name, keeping the old album object if
     * none matches. Does nothing before an album has been chosen.
     */
    public void updateData() {
        if (currAlbum != null) {
            List<Album> albumList = LocalPhotoManager.getInstance(getActivity()).getAlbum();
            for (Album album : albumList) {
                if (album.getName().equals(currAlbum.getName())) {
                    currAlbum = album;
                    break;
                }
            }
            photoSelectAdapter.updateData(currAlbum.getChildPhotoList());

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageDeliverHelper.getInstance().removeListener(onMessageListener);

    }

    private MessageListener onMessageListener = new MessageListener() {
        @Override
        public void onMessageReceived(DeliverMessage message) {
            switch (message.tag) {

                // Clears each selected photo's flag and refreshes its cell first, then empties the
                // list the loop depends on.
                case SELECTED_PIC_CLEAR: {
                    for (Photo photo : selectedPhotos) {
                        photo.setSelected(false);
                        photoSelectAdapter.updateItem(photo);
                    }
                    selectedPhotos.clear();
                }
                break;
                case PHOTO_SELECTED: {
                    Photo item = (Photo) message.data;
                    // Decided by this fragment's own list, as the activity may flip the flag first.
                    if (selectedPhotos.contains(item)) {
                        // contains and remove rely on Photo equality.
                        selectedPhotos.remove(item);
                    } else {
                        selectedPhotos.add(item);
                    }
                    // Refreshes only the tapped cell, so its mark follows the new membership.
                    photoSelectAdapter.updateItem(item);

                }

                break;

            }
        }

        @Override
        public MessageDeliverHelper.MessageTag[] getSupportMessage() {
            return new MessageDeliverHelper.MessageTag[]{
                    MessageDeliverHelper.MessageTag.SELECTED_PIC_CLEAR,
                    MessageDeliverHelper.MessageTag.PHOTO_SELECTED
            };
        }
    };


    /**
     * Runs later through a post, so the header's height and visibility are read then rather than
     * at the call. The top padding goes from the decoration's top spacing to the header height
     * when the header is visible, or to 0 when it is hidden. With no decoration it starts at 0 and
     * jumps at once; otherwise it animates over 300 ms.
     */
    public void setRecyclerViewPadding() {
        Runnable updateTask = new Runnable() {
            @Override
            public void run() {
                // Skips the update when the fragment is detached.
                if (getActivity() != null) {
                    View header = getActivity().findViewById(R.id.fl_header_container);
                    int paddingTop = dividerGridItemDecoration == null ? 0 : dividerGridItemDecoration.getTopSpacing();
                    int paddingBottom = header.getVisibility() == View.VISIBLE ? header.getHeight() : 0;
                    if (dividerGridItemDecoration == null) {
                        setPaddingWithAnimation(paddingTop, paddingBottom, 0);
                    } else {
                        setPaddingWithAnimation(paddingTop, paddingBottom, 300);
                    }
                }
            }
        };
        photoWall.post(updateTask);
    }

    /**
     * Animates only the top padding. The side padding is half the divider width minus one, so a
     * 10-pixel divider gives 4 pixels on each side. The bottom padding is the decoration's bottom
     * spacing, or 0 when there is no decoration.
     */
    final void setPaddingWithAnimation(final int start, final int end, int duration) {
        if (getActivity() != null) {
            ValueAnimator animator = ValueAnimator.ofInt(start, end);
            animator.setDuration(duration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int animatedVal = (Integer) animation.getAnimatedValue();
                    int lrPadding = itemInterval / 2 - 1;
                    int bottomPadding = dividerGridItemDecoration == null ? 0 : dividerGridItemDecoration.getBottomSpacing();
                    photoWall.setPadding(lrPadding, animatedVal, lrPadding, bottomPadding);
                }
            });
            animator.start();
        }
    }

    /**
     * Binds photos to grid cells; selection state comes from the fragment's selectedPhotos, not
     * from the adapter.
     */
    class PhotoSelectAdapter extends RecyclerView.Adapter<PhotoSelectAdapter.PhotoSelectHolder> {

        List<Photo> photoList;
        PhotoSelectListener photoSelectListener;
        private RelativeLayout.LayoutParams layoutParams;

        public PhotoSelectAdapter(List<Photo> photos) {
            this.photoList = photos;
            // Cell height is a quarter of the screen width, for example 270 pixels on a 1080-pixel
            // screen, which matches the four columns.
            int itemWidth = CommonUtil.getDisplayMetrics(getActivity()).widthPixels / 4;
            int itemHeight = itemWidth;
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
        }

        public void updateData(List<Photo> datas) {
            photoList = datas;
            notifyDataSetChanged();
        }

        /**
         * Finds the cell position by Photo equality in the current list.
         */
        public void updateItem(Photo data) {
            notifyItemChanged(photoList.indexOf(data));
        }

        @Override
        public PhotoSelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_photo_select_navigation, parent, false);
            view.setLayoutParams(layoutParams);
            return new PhotoSelectHolder(view);
        }

        @Override
        public void onBindViewHolder(final PhotoSelectHolder holder, final int position) {
            final Photo photo = photoList.get(position);
            Log.e("dev1", "photo preview: " + photo.getPath());
            // The tag holds the Photo last shown in this cell, so rebinding the same photo, as
            // happens after a tap, skips reloading the image.
            Object oldKey = holder.photoView.getTag();
            boolean samePath = oldKey != null && oldKey.equals(photo);
            if (!samePath) {
                // Loads the image through Universal Image Loader from a file URI.
                ImageLoader.getInstance().displayImage("file://" + photo.getPath(), holder.photoView);

            }
            if (selectedPhotos.contains(photo)) {
                holder.selectMark.setVisibility(View.VISIBLE);
            } else {
                holder.selectMark.setVisibility(View.INVISIBLE);
            }
            holder.photoView.setTag(photo);
            // Each bind resets the photo's flag from selectedPhotos, so the flag and the mark
            // agree after a rebind.
            photo.setSelected(selectedPhotos.contains(photo));
            holder.photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only sends the message; the fragment's and the activity's listeners make the
                    // actual change.
                    MessageDeliverHelper.getInstance().sendMessage(new DeliverMessage(MessageDeliverHelper.MessageTag.PHOTO_SELECTED, photo));
                }
            });
        }

        @Override
        public int getItemCount() {
            return photoList.size();
        }

        class PhotoSelectHolder extends RecyclerView.ViewHolder {
            ImageView photoView;
            RelativeLayout selectMark;
            RelativeLayout rootView;

            public PhotoSelectHolder(View itemView) {
                super(itemView);
                photoView = itemView.findViewById(R.id.iv_edit_photo);
                selectMark = itemView.findViewById(R.id.fl_select_flag);
                rootView = itemView.findViewById(R.id.rl_root_view);

            }
        }
    }


}
