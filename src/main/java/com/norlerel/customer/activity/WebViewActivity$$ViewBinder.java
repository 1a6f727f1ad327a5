/*
 * View binder for the web page screen. It assigns the divider line and the progress web view from
 * the layout and clears both on unbind.
 */
package com.norlerel.customer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.norlerel.customer.R;

public class WebViewActivity$$ViewBinder<T extends com.norlerel.customer.activity.WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_line, "field 'webLine'");
    // The line is kept as a plain View, so it needs no cast.
    target.webLine = view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.webLine = null;
    target.webView = null;
  }
}
