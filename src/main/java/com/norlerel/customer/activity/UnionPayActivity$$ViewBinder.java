/*
 * Binds UnionPayActivity's two views from its layout by id: the line is stored as a plain View,
 * the web view is cast to View_ProgressWebView, and unbind clears both fields.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.norlerel.customer.R;
import com.norlerel.customer.view.View_ProgressWebView;

public class UnionPayActivity$$ViewBinder<T extends UnionPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_line, "field 'webLine'");
    target.webLine = view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webLine = null;
    target.webView = null;
  }
}
