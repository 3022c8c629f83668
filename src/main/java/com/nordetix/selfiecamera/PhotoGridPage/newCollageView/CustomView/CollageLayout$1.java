package com.nordetix.selfiecamera.PhotoGridPage.newCollageView.CustomView;

import com.nordetix.kik.R;

class CollageLayout$1 implements Runnable {
	final CollageLayout this$0;

	CollageLayout$1(CollageLayout this$0) {
		this.this$0 = this$0;
	}

	/**
	 * Runs once the view has a measured size, so getWidth and getHeight are the laid-out
	 * dimensions rather than zero.
	 */
	public void run() {
		int from = this$0.getResources().getDimensionPixelSize(R.dimen.new_collage_move_line_area_width);
		this$0.layoutChangeController.setSize(this$0.getWidth(), this$0.getHeight(), from);
	}
}
