/*
 * Adds no behavior to ImageView. Each of its three constructors passes its arguments unchanged to
 * the matching ImageView constructor.
 */
package com.norlerel.customer.easemob.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomImageView extends ImageView{

	public CustomImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomImageView(Context context) {
		super(context);
	}

}
