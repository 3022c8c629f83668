package com.nordetix.selfiecamera.fragment;

import android.support.v7.widget.RecyclerView;

/**
 * Once the user scrolls, the sticker adapter stops updating holders through ScrollHelper as they
 * bind.
 */
class StickerScrollListener extends RecyclerView.OnScrollListener{
	
	final StickerFragment fragment;

	StickerScrollListener(StickerFragment stickerFragment) {
		this.fragment = stickerFragment;
	}
	
	@Override
	public void onScrollStateChanged(RecyclerView rcv, int state) {
		super.onScrollStateChanged(rcv, state);
		// The cast assumes a category has already been selected and its StickerPathAdapter attached.
		StickerPathAdapter stickerAdapter=(StickerPathAdapter) fragment.stickerRecycler.getAdapter();
		stickerAdapter.setUpdateOnBind(false);
	}
}
