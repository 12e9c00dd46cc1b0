/*
 * A Dialog with a given theme and content view, centred in its window; the second constructor also
 * sizes the window from dp values scaled by screen density.
 */
package com.obvetor.changshua.merchants.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class CustomDialog extends Dialog {
	
	public CustomDialog(Context context, View layout, int style) {
		super(context, style);
		setContentView(layout);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);		
		
	}
	
	public CustomDialog(Context context,int w, int h, View layout, int style) {
		super(context, style);
		setContentView(layout);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		float density = getDensity(context);
		// w and h are in dp; e.g. 300 at density 2.0 gives 600 pixels, with any fraction dropped
		// by the cast.
		params.width = (int) (w*density);
		params.height= (int) (h*density);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
	}
	/**
	 * density is the display's dp-to-pixel factor, read from the given context's resources.
	 */
	public float getDensity(Context mContext){
		DisplayMetrics metric = mContext.getResources().getDisplayMetrics();
		float density  = metric.density;
		return density;
	}
}
