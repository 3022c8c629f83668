/*
 * Feeds a RecyclerView of sticker previews from an array of image paths. getItemViewType splits
 * rows into the row 0 placeholder and sticker items, onCreateViewHolder inflates a different
 * layout for each type, and bindSelectableHolder loads each preview through the fragment's image
 * loader with the row shifted back by one. While updateOnBind is true, bound items are also handed
 * to the fragment's scrollHelper; setUpdateOnBind lets the caller switch that off.
 */
package com.nordetix.selfiecamera.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.filterlist.SelectableAdapter;
import com.nordetix.selfiecamera.filterlist.SelectableViewHolder;

/**
 * Row 0 is an invisible, disabled placeholder, and sticker i is shown at row i + 1.
 */
class StickerPathAdapter extends SelectableAdapter {
	
	private String[] stickerPaths;
	final StickerFragment fragment;
	private final int viewTypeBack=1;
	private final int viewTypeItem=2;
	private boolean updateOnBind;
	
	public StickerPathAdapter(StickerFragment fragment, Context context, RecyclerView recyclerView, String[] paths) {
		super(recyclerView);
		this.fragment = fragment;
		stickerPaths=paths;
		// Starts true so that rows bound before any scrolling are passed to showStickerItem.
		updateOnBind=true;
	}
	
	/**
	 * Takes a path index, not a row; callers pass position - 1 for rows.
	 */
	public String getStickerPath(int position){
		// An index outside 0..length-1 throws ArrayIndexOutOfBoundsException.
		return stickerPaths[position];
	}

	@Override
	public int getItemCount() {
		// One extra row for the leading placeholder.
		return stickerPaths.length + 1;
	}
	
	@Override
	public Object getItem(int position) {
		return getStickerPath(position);
	}

	@Override
	public void bindSelectableHolder(SelectableViewHolder holder, int position) {
		super.bindSelectableHolder(holder, position);
		int viewType=getItemViewType(position);
		if(viewType==viewTypeItem){
			StickerPathViewHolder svh=(StickerPathViewHolder) holder;
			// Row 3 shows stickerPaths[2]; the path goes to the loader as it is, with no scheme
			// added.
			fragment.imageLoader.displayImage(getStickerPath(position-1), svh.preview, fragment.imageOptions);
			// Holders are updated through ScrollHelper only until the first scroll-state change
			// turns this off.
			if(updateOnBind){
				fragment.scrollHelper.showStickerItem(holder,position);	
			}
		}else if (viewType==viewTypeBack) {
			// Runs after the super call, so the placeholder ends up disabled whatever state the
			// base bind gave it.
			holder.getView().setEnabled(false);
		}
	}

	@Override
	public int getItemViewType(int position) {
		int viewType=viewTypeItem;
		// Only row 0 is the placeholder; with an empty path array it is the only row.
		if(position==0){
			viewType=viewTypeBack;
		}
		return viewType;
	}

	@Override
	public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		SelectableViewHolder vh=null;
		if(viewType==viewTypeItem){
			View view=fragment.getActivity().getLayoutInflater().inflate(R.layout.listitem_sticker, parent, false);
			vh=new StickerPathViewHolder(this, view);
		}else if (viewType==viewTypeBack) {
			View view=fragment.getActivity().getLayoutInflater().inflate(R.layout.item_list_back, parent, false);
			// INVISIBLE, unlike GONE, keeps the placeholder's size, so it still takes up a slot at
			// the start of the list.
			view.setVisibility(View.INVISIBLE);
			view.setClickable(false);
			vh=new SelectableViewHolder(view);
		}
		return vh;
	}
	
	public void setUpdateOnBind(boolean updateOnBind) {
		this.updateOnBind = updateOnBind;
	}

}
