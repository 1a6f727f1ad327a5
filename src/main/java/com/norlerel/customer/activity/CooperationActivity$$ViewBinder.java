/*
 * Connects CooperationActivity's view fields and click handling to its inflated layout through
 * ButterKnife. bind looks up every view by resource id in the given source, casts it to the
 * field's declared type and stores it on the target. On four clickable views it also installs a
 * listener that forwards to the target's onClick. unbind later clears every field that bind set.
 * bind must run after the layout exists, because each lookup is required and fails when its view
 * is missing; the field names quoted in the description strings match the activity's fields.
 */
package com.norlerel.customer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.customer.R;

/**
 * The type bound lets one binder serve CooperationActivity or any subclass of it, since only
 * fields and onClick declared on CooperationActivity are touched.
 */
public class CooperationActivity$$ViewBinder<T extends com.norlerel.customer.activity.CooperationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs as one pass in layout order, reusing the local view for every lookup. A click listener
   * therefore has to be set right after its own lookup, before view is reassigned. source is the
   * object the finder searches, the activity or view that was passed to ButterKnife.bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when no view has this id, so a layout
    // missing any of these ids stops binding at that point and the fields after it stay unset.
    // castView then checks that the found view fits the field's declared type.
    view = finder.findRequiredView(source, R.id.common_title_bar, "field 'common_title_bar'");
    target.common_title_bar = finder.castView(view, R.id.common_title_bar, "field 'common_title_bar'");
    view = finder.findRequiredView(source, R.id.cooperation_tophint_text, "field 'cooperation_tophint_text'");
    target.cooperation_tophint_text = finder.castView(view, R.id.cooperation_tophint_text, "field 'cooperation_tophint_text'");
    view = finder.findRequiredView(source, R.id.cooperation_iscompany_yes, "field 'cooperation_iscompany_yes'");
    target.cooperation_iscompany_yes = finder.castView(view, R.id.cooperation_iscompany_yes, "field 'cooperation_iscompany_yes'");
    view = finder.findRequiredView(source, R.id.cooperation_iscompany_no, "field 'cooperation_iscompany_no'");
    target.cooperation_iscompany_no = finder.castView(view, R.id.cooperation_iscompany_no, "field 'cooperation_iscompany_no'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.rgll, "field 'rgll'");
    target.rgll = finder.castView(view, R.id.rgll, "field 'rgll'");
    // The five str fields are the generic form inputs whose meaning the activity changes per
    // category, so only their ids are fixed here.
    view = finder.findRequiredView(source, R.id.str1_et, "field 'str1_et'");
    target.str1_et = finder.castView(view, R.id.str1_et, "field 'str1_et'");
    view = finder.findRequiredView(source, R.id.str2_et, "field 'str2_et'");
    target.str2_et = finder.castView(view, R.id.str2_et, "field 'str2_et'");
    view = finder.findRequiredView(source, R.id.str3_et, "field 'str3_et'");
    target.str3_et = finder.castView(view, R.id.str3_et, "field 'str3_et'");
    view = finder.findRequiredView(source, R.id.str4_et, "field 'str4_et'");
    target.str4_et = finder.castView(view, R.id.str4_et, "field 'str4_et'");
    view = finder.findRequiredView(source, R.id.str4_ll, "field 'str4_ll'");
    target.str4_ll = finder.castView(view, R.id.str4_ll, "field 'str4_ll'");
    view = finder.findRequiredView(source, R.id.str4_line, "field 'str4_line'");
    // The divider fields are declared as plain View, so the found view is stored directly with no
    // cast.
    target.str4_line = view;
    view = finder.findRequiredView(source, R.id.str5_et, "field 'str5_et'");
    target.str5_et = finder.castView(view, R.id.str5_et, "field 'str5_et'");
    view = finder.findRequiredView(source, R.id.str5_ll, "field 'str5_ll'");
    target.str5_ll = finder.castView(view, R.id.str5_ll, "field 'str5_ll'");
    view = finder.findRequiredView(source, R.id.str5_line, "field 'str5_line'");
    target.str5_line = view;
    view = finder.findRequiredView(source, R.id.cooperation_content_ll, "field 'cooperation_content_ll'");
    target.cooperation_content_ll = finder.castView(view, R.id.cooperation_content_ll, "field 'cooperation_content_ll'");
    view = finder.findRequiredView(source, R.id.guojing_name_et, "field 'guojing_name_et'");
    target.guojing_name_et = finder.castView(view, R.id.guojing_name_et, "field 'guojing_name_et'");
    view = finder.findRequiredView(source, R.id.guojing_name_ll, "field 'guojing_name_ll'");
    target.guojing_name_ll = finder.castView(view, R.id.guojing_name_ll, "field 'guojing_name_ll'");
    view = finder.findRequiredView(source, R.id.guojing_line1, "field 'guojing_line1'");
    target.guojing_line1 = view;
    view = finder.findRequiredView(source, R.id.guojing_phone_et, "field 'guojing_phone_et'");
    target.guojing_phone_et = finder.castView(view, R.id.guojing_phone_et, "field 'guojing_phone_et'");
    view = finder.findRequiredView(source, R.id.guojing_phone_ll, "field 'guojing_phone_ll'");
    target.guojing_phone_ll = finder.castView(view, R.id.guojing_phone_ll, "field 'guojing_phone_ll'");
    view = finder.findRequiredView(source, R.id.guojing_line11, "field 'guojing_line11'");
    target.guojing_line11 = view;
    view = finder.findRequiredView(source, R.id.guojing_city, "field 'guojing_city'");
    target.guojing_city = finder.castView(view, R.id.guojing_city, "field 'guojing_city'");
    // The description names both the field and method 'onClick', so an error for this id covers
    // both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.guojing_city_rl, "field 'guojing_city_rl' and method 'onClick'");
    target.guojing_city_rl = finder.castView(view, R.id.guojing_city_rl, "field 'guojing_city_rl'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable
    // posted after the first click has run, so a quick double tap reaches onClick once. The
    // anonymous listener captures target, which is why target is final.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          // Each forwarded click goes to the same onClick, which tells the four views apart by
          // getId.
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.guojing_line2, "field 'guojing_line2'");
    target.guojing_line2 = view;
    view = finder.findRequiredView(source, R.id.guojing_office_name, "field 'guojing_office_name'");
    target.guojing_office_name = finder.castView(view, R.id.guojing_office_name, "field 'guojing_office_name'");
    view = finder.findRequiredView(source, R.id.guojing_office_name_tab, "field 'guojing_office_name_tab'");
    target.guojing_office_name_tab = finder.castView(view, R.id.guojing_office_name_tab, "field 'guojing_office_name_tab'");
    view = finder.findRequiredView(source, R.id.guojing_office_name_rl, "field 'guojing_office_name_rl' and method 'onClick'");
    target.guojing_office_name_rl = finder.castView(view, R.id.guojing_office_name_rl, "field 'guojing_office_name_rl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.guojing_line3, "field 'guojing_line3'");
    target.guojing_line3 = view;
    view = finder.findRequiredView(source, R.id.guojing_office_address, "field 'guojing_office_address'");
    target.guojing_office_address = finder.castView(view, R.id.guojing_office_address, "field 'guojing_office_address'");
    view = finder.findRequiredView(source, R.id.guojing_office_address_ll, "field 'guojing_office_address_ll'");
    target.guojing_office_address_ll = finder.castView(view, R.id.guojing_office_address_ll, "field 'guojing_office_address_ll'");
    view = finder.findRequiredView(source, R.id.guojing_line4, "field 'guojing_line4'");
    target.guojing_line4 = view;
    view = finder.findRequiredView(source, R.id.guojing_time, "field 'guojing_time'");
    target.guojing_time = finder.castView(view, R.id.guojing_time, "field 'guojing_time'");
    view = finder.findRequiredView(source, R.id.guojing_time_rl, "field 'guojing_time_rl' and method 'onClick'");
    target.guojing_time_rl = finder.castView(view, R.id.guojing_time_rl, "field 'guojing_time_rl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.guojing_line5, "field 'guojing_line5'");
    target.guojing_line5 = view;
    view = finder.findRequiredView(source, R.id.cooperation_guojing_ll, "field 'cooperation_guojing_ll'");
    target.cooperation_guojing_ll = finder.castView(view, R.id.cooperation_guojing_ll, "field 'cooperation_guojing_ll'");
    // The send button is the last of the four clickable views; the activity's own switch on view
    // id decides what each click does.
    view = finder.findRequiredView(source, R.id.cooperation_send_btn, "field 'cooperation_send_btn' and method 'onClick'");
    target.cooperation_send_btn = finder.castView(view, R.id.cooperation_send_btn, "field 'cooperation_send_btn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
  }

  /**
   * Sets each field that bind assigned back to null, so the activity no longer holds the views.
   * The click listeners stay on the views, and any activity code that reads one of these fields
   * after this call gets null.
   */
  @Override public void unbind(T target) {
    target.common_title_bar = null;
    target.cooperation_tophint_text = null;
    target.cooperation_iscompany_yes = null;
    target.cooperation_iscompany_no = null;
    target.radioGroup = null;
    target.rgll = null;
    target.str1_et = null;
    target.str2_et = null;
    target.str3_et = null;
    target.str4_et = null;
    target.str4_ll = null;
    target.str4_line = null;
    target.str5_et = null;
    target.str5_ll = null;
    target.str5_line = null;
    target.cooperation_content_ll = null;
    target.guojing_name_et = null;
    target.guojing_name_ll = null;
    target.guojing_line1 = null;
    target.guojing_phone_et = null;
    target.guojing_phone_ll = null;
    target.guojing_line11 = null;
    target.guojing_city = null;
    target.guojing_city_rl = null;
    target.guojing_line2 = null;
    target.guojing_office_name = null;
    target.guojing_office_name_tab = null;
    target.guojing_office_name_rl = null;
    target.guojing_line3 = null;
    target.guojing_office_address = null;
    target.guojing_office_address_ll = null;
    target.guojing_line4 = null;
    target.guojing_time = null;
    target.guojing_time_rl = null;
    target.guojing_line5 = null;
    target.cooperation_guojing_ll = null;
    target.cooperation_send_btn = null;
  }
}
