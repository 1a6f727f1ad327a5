/*
 * Connects the title text, picture, layout and item text views of a home grid cell to the fields
 * of MyHomeGridViewAdapter.ViewHolder, and clears them in unbind. It runs from ButterKnife.bind in
 * the holder's constructor, once per newly inflated cell.
 */
package com.norlerel.customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlerel.customer.R;

public class MyHomeGridViewAdapter$ViewHolder$$ViewBinder<T extends MyHomeGridViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All four ids are required; findRequiredView fails with the quoted field name if one is
    // missing from home_grid_item.
    view = finder.findRequiredView(source, R.id.tv_title_item, "field 'tvTitleItem'");
    target.tvTitleItem = finder.castView(view, R.id.tv_title_item, "field 'tvTitleItem'");
    view = finder.findRequiredView(source, R.id.iv_item, "field 'ivItem'");
    target.ivItem = finder.castView(view, R.id.iv_item, "field 'ivItem'");
    view = finder.findRequiredView(source, R.id.layout_item, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layout_item, "field 'layoutItem'");
    view = finder.findRequiredView(source, R.id.tv_item, "field 'tvItem'");
    target.tvItem = finder.castView(view, R.id.tv_item, "field 'tvItem'");
  }

  @Override public void unbind(T target) {
    target.tvTitleItem = null;
    target.ivItem = null;
    target.layoutItem = null;
    target.tvItem = null;
  }
}
