package com.nordetix.selfiecamera.PhotoGridPage.newCollageView.CustomView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.nordetix.kik.R;

class PieceView$2 implements PieceView.ExtraDrawTask {
	final PieceView this$0;

	PieceView$2(PieceView this$0) {
		this.this$0 = this$0;
	}

	/**
	 * Draws the piece's path as a 10-pixel stroke; a null path draws nothing.
	 */
	public void draw(Canvas canvas) {
		Path way = this$0.mData.getPath();
		if (way != null) {
			// A new Paint is allocated on every draw call.
			Paint mPaint = new Paint();
			mPaint.setColor(this$0.getResources().getColor(R.color.col_undefine));
			mPaint.setStrokeWidth(10);
			mPaint.setStyle(Paint.Style.STROKE);
			canvas.drawPath(way, mPaint);
		}
	}
}
