/*
 * Binds CrossBorderPaperActivity's two views. bind looks up the category ListView and the paper
 * RecyclerView by id and stores them in the target's fields without attaching listeners. unbind
 * sets both fields back to null.
 */
package com.norlerel.customer.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.norlerel.customer.R;

public class CrossBorderPaperActivity$$ViewBinder<T extends CrossBorderPaperActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.paper_mainlist, "field 'paperMainlist'");
    target.paperMainlist = finder.castView(view, R.id.paper_mainlist, "field 'paperMainlist'");

    view = finder.findRequiredView(source, R.id.paper_listcontent, "field 'paperListcontent'");
    target.paperListcontent = finder.castView(view, R.id.paper_listcontent, "field 'paperListcontent'");
  }

  @Override public void unbind(T target) {
    target.paperMainlist = null;
    target.paperListcontent = null;
  }
}
