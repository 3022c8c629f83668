/*
 * Builds the album list in code, reading the albums afresh each time the view is made; the adapter
 * and the click handler share that list and index it by position. A tap hands the album to the
 * host activity's photo grid, asks the grid to reload, then closes the chooser, so the fragment
 * only works inside NewCollagePhotoSelectActivity.
 */
package com.nordetix.selfiecamera.PhotoGridPage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.PhotoGridPage.LocalPhoto.Album;
import com.nordetix.selfiecamera.PhotoGridPage.LocalPhoto.LocalPhotoManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The album chooser of the collage picker: each album with its first photo and its photo count;
 * a tap shows that album in the photo grid and closes the chooser.
 */
public class GallerySelectFragment extends Fragment implements AdapterView.OnItemClickListener {
    private List<Album> albums;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first album holds every photo; the rest follow, one per folder.
        albums = LocalPhotoManager.getInstance(getActivity()).getAlbum();
        ListView list = new ListView(getActivity());
        list.setBackgroundResource(R.color.col_gallery_bg);
        list.setAdapter(new AlbumAdapter());
        list.setOnItemClickListener(this);
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any other host activity makes this cast throw.
        NewCollagePhotoSelectActivity activity = (NewCollagePhotoSelectActivity) getActivity();
        // Set before updateData so the grid reloads from the chosen album.
        activity.photoSelectFragment.currAlbum = albums.get(position);
        activity.photoSelectFragment.updateData();
        activity.hideGallerySeletionIfShow();
    }

    class AlbumAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return albums.size();
        }

        @Override
        public Object getItem(int position) {
            return albums.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Albums have no ids of their own, so positions serve.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Inflates only when the list offers no recycled row to reuse.
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_gallery_select, parent, false);
            }
            Album album = albums.get(position);
            ((TextView) view.findViewById(R.id.tv_name)).setText(album.getName());
            ((TextView) view.findViewById(R.id.tv_numter)).setText(String.valueOf(album.getChildPhotoList().size()));
            // An empty album requests no thumbnail; otherwise its first photo, the newest, is
            // shown.
            if (!album.getChildPhotoList().isEmpty()) {
                ImageLoader.getInstance().displayImage("file://" + album.getChildPhotoList().get(0).getPath(),
                        (ImageView) view.findViewById(R.id.iv_pic));
            }
            return view;
        }
    }
}
