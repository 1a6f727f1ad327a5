/*
 * Makes a GridView measure its height from all of its rows instead of the height its parent
 * offers. The width spec from the parent is still used.
 */
package com.norlerel.customer.easemob.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 这个GridView重新设置了MeasureSpec
 * 
 */
public class ExpandGridView extends GridView{

	public ExpandGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpandGridView(Context context) {
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The parent's height spec is replaced. The right shift keeps the size within the bits a
		// MeasureSpec has room for, and AT_MOST with this large bound lets GridView size itself to
		// every row.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
		
	}

}
