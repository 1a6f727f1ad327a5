package com.norlerel.customer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.norlerel.customer.R;
import com.norlerel.customer.view.View_ProgressWebView;

public class WebViewActivity$$ViewBinder<T extends com.norlerel.customer.activity.WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Finds both views, throwing if either id is missing from the layout.
    view = (View) finder.findRequiredView(source, R.id.web_line, "field 'webLine'");
    target.webLine = view;
    view = (View) finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = (View_ProgressWebView) finder.castView(view, R.id.web_view, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    // Clears the references when the binding is released.
    target.webLine = null;
    target.webView = null;
  }
}
