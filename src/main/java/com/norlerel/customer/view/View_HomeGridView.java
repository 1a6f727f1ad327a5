package com.norlerel.customer.view;

import android.content.Context;
import android.util.AttributeSet;

import com.norlerel.customer.easemob.widget.ExpandGridView;

/**
 * Grid of the home and question-type screens: shows all its rows inside a scrolling page.
 */
public class View_HomeGridView extends ExpandGridView {

    /**
     * Only the attribute constructor exists, so the grid is inflated from layouts, not built in
     * code.
     */
    public View_HomeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
