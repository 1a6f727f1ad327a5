/*
 * Wires the nineteen view fields of an order row holder to the views with matching ids in the row
 * layout, and clears them again. ButterKnife.bind, called from the holder's constructor, reaches
 * bind. bind finds each field's view by id in source and then casts it to the field's declared
 * type, so a layout lacking one of these ids, or holding the wrong widget type, fails at binding
 * rather than later. unbind sets the same nineteen fields back to null, after which the holder's
 * bindData cannot run without a fresh bind.
 */
package com.norlerel.customer.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.norlerel.customer.R;

public class OrderListAdapter$OrderViewHolder$$ViewBinder<T extends OrderListAdapter.OrderViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up each id with findRequiredView, which throws when the id is absent from source and
     * uses the quoted description to name the missing field in the error. castView then assigns
     * the view to the target's field, throwing if it is not of that field's type. Each find must
     * come right before its cast, because the shared view variable is overwritten on every pair.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.order_head_layout, "field 'orderHeadLayout'");
        target.orderHeadLayout = finder.castView(view, R.id.order_head_layout, "field 'orderHeadLayout'");
        view = finder.findRequiredView(source, R.id.order_delete_iv, "field 'order_delete_iv'");
        target.order_delete_iv = finder.castView(view, R.id.order_delete_iv, "field 'order_delete_iv'");
        view = finder.findRequiredView(source, R.id.order_id_title, "field 'order_id_title'");
        target.order_id_title = finder.castView(view, R.id.order_id_title, "field 'order_id_title'");
        view = finder.findRequiredView(source, R.id.order_id_text, "field 'order_id_text'");
        target.order_id_text = finder.castView(view, R.id.order_id_text, "field 'order_id_text'");
        view = finder.findRequiredView(source, R.id.order_status_text, "field 'order_status_text'");
        target.order_status_text = finder.castView(view, R.id.order_status_text, "field 'order_status_text'");
        view = finder.findRequiredView(source, R.id.order_avata_img, "field 'order_avata_img'");
        target.order_avata_img = finder.castView(view, R.id.order_avata_img, "field 'order_avata_img'");
        view = finder.findRequiredView(source, R.id.order_lawyer_name_text, "field 'order_lawyer_name_text'");
        target.order_lawyer_name_text = finder.castView(view, R.id.order_lawyer_name_text, "field 'order_lawyer_name_text'");
        view = finder.findRequiredView(source, R.id.order_content_title, "field 'order_content_title'");
        target.order_content_title = finder.castView(view, R.id.order_content_title, "field 'order_content_title'");
        view = finder.findRequiredView(source, R.id.order_content_text, "field 'order_content_text'");
        target.order_content_text = finder.castView(view, R.id.order_content_text, "field 'order_content_text'");
        view = finder.findRequiredView(source, R.id.order_time_title, "field 'order_time_title'");
        target.order_time_title = finder.castView(view, R.id.order_time_title, "field 'order_time_title'");
        view = finder.findRequiredView(source, R.id.order_finish_text, "field 'order_finish_text'");
        target.order_finish_text = finder.castView(view, R.id.order_finish_text, "field 'order_finish_text'");
        view = finder.findRequiredView(source, R.id.order_start_title, "field 'order_start_title'");
        target.order_start_title = finder.castView(view, R.id.order_start_title, "field 'order_start_title'");
        view = finder.findRequiredView(source, R.id.order_start_text, "field 'order_start_text'");
        target.order_start_text = finder.castView(view, R.id.order_start_text, "field 'order_start_text'");
        view = finder.findRequiredView(source, R.id.money_unit, "field 'money_unit'");
        target.money_unit = finder.castView(view, R.id.money_unit, "field 'money_unit'");
        view = finder.findRequiredView(source, R.id.order_price_text, "field 'order_price_text'");
        target.order_price_text = finder.castView(view, R.id.order_price_text, "field 'order_price_text'");
        view = finder.findRequiredView(source, R.id.order_price_title, "field 'order_price_title'");
        target.order_price_title = finder.castView(view, R.id.order_price_title, "field 'order_price_title'");
        // The three action buttons are bound like every other field; OrderViewHolder.bindData
        // later decides for each order state which are shown and what they say.
        view = finder.findRequiredView(source, R.id.order_btn_1, "field 'order_btn_1'");
        target.order_btn_1 = finder.castView(view, R.id.order_btn_1, "field 'order_btn_1'");
        view = finder.findRequiredView(source, R.id.order_btn_2, "field 'order_btn_2'");
        target.order_btn_2 = finder.castView(view, R.id.order_btn_2, "field 'order_btn_2'");
        view = finder.findRequiredView(source, R.id.order_btn_3, "field 'order_btn_3'");
        target.order_btn_3 = finder.castView(view, R.id.order_btn_3, "field 'order_btn_3'");
    }

    /**
     * Drops every reference set in bind so the holder stops keeping its row views. The field list
     * matches bind one for one, so a field added to one method must be added to the other.
     */
    @Override public void unbind(T target) {
        target.orderHeadLayout = null;
        target.order_delete_iv = null;
        target.order_id_title = null;
        target.order_id_text = null;
        target.order_status_text = null;
        target.order_avata_img = null;
        target.order_lawyer_name_text = null;
        target.order_content_title = null;
        target.order_content_text = null;
        target.order_time_title = null;
        target.order_finish_text = null;
        target.order_start_title = null;
        target.order_start_text = null;
        target.money_unit = null;
        target.order_price_text = null;
        target.order_price_title = null;
        target.order_btn_1 = null;
        target.order_btn_2 = null;
        target.order_btn_3 = null;
    }
}
