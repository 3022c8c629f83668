/*
 * On every scroll state change, idle included, calls setEnabled(false) on the strip's adapter,
 * which must be a FilterStripAdapter for the cast.
 */
package com.nordetix.selfiecamera.fragment;

import android.support.v7.widget.RecyclerView;

class FilterStripScrollListener extends RecyclerView.OnScrollListener {

	final FilterListFragment fragment;

	FilterStripScrollListener(FilterListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		((FilterStripAdapter) fragment.recyclerView.getAdapter()).setEnabled(false);
	}
}
