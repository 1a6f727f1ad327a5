/*
 * Looks up fifteen views of an OrderFragment by resource id, stores each in a field of the
 * fragment, and sends clicks from six of them to the fragment's one onClick method. bind has to
 * run against the inflated layout before the fragment reads any of these fields. unbind later
 * nulls the same fields, so the fragment stops referring to those views.
 */
package com.norlerel.customer.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.norlerel.customer.R;

/**
 * The type bound lets this binder also fill the same fields on any subclass of OrderFragment.
 */
public class OrderFragment$$ViewBinder<T extends com.norlerel.customer.fragment.OrderFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder,
                     final T target,
                     Object source) {

        // One local is reused for each view that needs a listener, so the listener is attached to
        // the view that was just looked up.
        View view;
        // findRequiredView fails when the id is missing from source, and the description string
        // names the field and method in that error message.
        view = finder.findRequiredView(source, R.id.order_all, "field 'orderAll' and method 'onClick'");
        target.orderAll = finder.castView(view, R.id.order_all, "field 'orderAll'");
        // The debouncing listener drops repeat taps until the next main-thread frame, so a quick
        // double tap reaches onClick only once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // All six clickable views call this same handler, so onClick must tell
                        // them apart by the id of p0.
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.order_inprogress, "field 'orderInprogress' and method 'onClick'");
        target.orderInprogress = finder.castView(view, R.id.order_inprogress, "field 'orderInprogress'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.order_finish, "field 'orderFinish' and method 'onClick'");
        target.orderFinish = finder.castView(view, R.id.order_finish, "field 'orderFinish'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.order_cancel, "field 'orderCancel' and method 'onClick'");
        target.orderCancel = finder.castView(view, R.id.order_cancel, "field 'orderCancel'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The four line views are stored as plain Views and need no cast.
        target.orderline1 = finder.findRequiredView(source, R.id.orderline1, "field 'orderline1'");
        target.orderline2 = finder.findRequiredView(source, R.id.orderline2, "field 'orderline2'");
        target.orderline3 = finder.findRequiredView(source, R.id.orderline3, "field 'orderline3'");
        target.orderline4 = finder.findRequiredView(source, R.id.orderline4, "field 'orderline4'");
        // castView converts the view to the field's declared type; if the layout holds an
        // incompatible view, the call fails and names the field.
        target.odertitlelayout = finder.castView(finder.findRequiredView(source, R.id.odertitlelayout, "field 'odertitlelayout'"), R.id.odertitlelayout, "field 'odertitlelayout'");
        // The no-data layout also has a click listener, so tapping the empty state reaches
        // onClick.
        view = finder.findRequiredView(source, R.id.nodata_layout, "field 'nodataLayout' and method 'onClick'");
        target.nodataLayout = finder.castView(view, R.id.nodata_layout, "field 'nodataLayout'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.unlogin_prompt_btn, "field 'unloginPromptBtn' and method 'onClick'");
        target.unloginPromptBtn = finder.castView(view, R.id.unlogin_prompt_btn, "field 'unloginPromptBtn'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // These last four views are only stored and get no listeners.
        target.orderallRv = finder.castView(finder.findRequiredView(source, R.id.orderall_rv, "field 'orderallRv'"), R.id.orderall_rv, "field 'orderallRv'");
        target.loginContent = finder.castView(finder.findRequiredView(source, R.id.login_content, "field 'loginContent'"), R.id.login_content, "field 'loginContent'");
        target.unloginPromptText = finder.castView(finder.findRequiredView(source, R.id.unlogin_prompt_text, "field 'unloginPromptText'"), R.id.unlogin_prompt_text, "field 'unloginPromptText'");
        target.unloginContent = finder.castView(finder.findRequiredView(source, R.id.unlogin_content, "field 'unloginContent'"), R.id.unlogin_content, "field 'unloginContent'");
    }

    /**
     * Only the fields are cleared here; the click listeners stay on the views themselves and are
     * not removed.
     */
    @Override
    public void unbind(T target) {
        target.orderAll = null;
        target.orderInprogress = null;
        target.orderFinish = null;
        target.orderCancel = null;
        target.orderline1 = null;
        target.orderline2 = null;
        target.orderline3 = null;
        target.orderline4 = null;
        target.odertitlelayout = null;
        target.nodataLayout = null;
        target.unloginPromptBtn = null;
        target.orderallRv = null;
        target.loginContent = null;
        target.unloginPromptText = null;
        target.unloginContent = null;
    }
}
