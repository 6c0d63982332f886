/*
 * Converts pixels to dp by dividing by the display density and rounding to the nearest whole
 * number.
 */
package com.obnovan.myvideoplayer.utils;

import android.content.Context;

public class DensityUtils {

	/** px 转 dp */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds: 3 px at density 2.0 gives (int)(1.5 + 0.5) = 2.
		return (int) (pxValue / scale + 0.5f);
	}
}
