/*
 * Two-state switch drawn from three bitmaps. Until setImageResource is called it measures like a
 * plain View and draws nothing; afterwards its size is the closed background's size. The handle
 * sits at x = 0 when off and flush with the right edge when on, and only a finished tap or
 * performClick reaches the listener.
 */
package com.obnovan.myvideoplayer.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滑动开关: draws the open or closed background with the handle at its right or left end. A tap
 * flips it and tells the listener; setSwitchState does not.
 */
public class MySlipSwitch extends View {

	private Bitmap openBg, closeBg, handle;
	private boolean isSwitchOn;
	private OnSwitchListener onSwitchListener;

	public MySlipSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageResource(int openBgId, int closeBgId, int handleId) {
		openBg = BitmapFactory.decodeResource(getResources(), openBgId);
		closeBg = BitmapFactory.decodeResource(getResources(), closeBgId);
		handle = BitmapFactory.decodeResource(getResources(), handleId);
		// requestLayout makes onMeasure run again and pick up the new background size.
		requestLayout();
	}

	public void setSwitchState(boolean switchState) {
		isSwitchOn = switchState;
		invalidate();
	}

	public void setOnSwitchListener(OnSwitchListener listener) {
		onSwitchListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Without images the default View measuring applies.
		if (closeBg == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			setMeasuredDimension(closeBg.getWidth(), closeBg.getHeight());
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (closeBg != null) {
			canvas.drawBitmap(isSwitchOn ? openBg : closeBg, 0, 0, null);
			// Handle x when on is the background width minus the handle width, e.g. 120 and 50
			// give 70; off it is 0. The open background is drawn at the closed one's size slot.
			canvas.drawBitmap(handle, isSwitchOn ? closeBg.getWidth() - handle.getWidth() : 0, 0, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Toggles only on ACTION_UP; returning true for every event keeps the gesture, so the UP
		// reaches this view.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			performClick();
		}
		return true;
	}

	@Override
	public boolean performClick() {
		isSwitchOn = !isSwitchOn;
		invalidate();
		if (onSwitchListener != null) {
			onSwitchListener.onSwitched(isSwitchOn);
		}
		// Runs any OnClickListener after onSwitched has already seen the new state.
		return super.performClick();
	}

	public interface OnSwitchListener {
		void onSwitched(boolean isSwitchOn);
	}
}
