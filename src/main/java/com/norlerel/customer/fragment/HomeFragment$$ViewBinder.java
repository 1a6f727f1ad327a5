/*
 * Connects a HomeFragment instance to the views in its layout and later lets go of them. bind
 * looks up each view by resource id under a source root and stores it in the matching field of the
 * target. For the clickable views it installs a listener that forwards each accepted click to the
 * single target.onClick(View) method, which must tell the views apart itself. unbind clears the
 * same fields, so bind must run before those fields are read.
 */
package com.norlerel.customer.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.customer.R;

/**
 * The type parameter lets one binder serve HomeFragment or any subclass, since it only touches
 * fields and the onClick method reachable through HomeFragment.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how source is searched for each id; the lookups run in sequence, so the first
   * missing or wrongly typed view throws and leaves the fields assigned before it already set on
   * target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached right after its
    // own findRequiredView, before view is reassigned to the next one.
    View view;
    // findRequiredView throws when the id is absent under source, and the description string is
    // only used to name the field and method in that error message.
    view = finder.findRequiredView(source, R.id.consult_btn, "field 'consultBtn' and method 'onClick'");
    // castView converts to the field's declared type, inferred from the assignment, and fails if
    // the view found for consult_btn is not of that type.
    target.consultBtn = finder.castView(view, R.id.consult_btn, "field 'consultBtn'");
    // DebouncingOnClickListener drops a click that arrives before the previously accepted click is
    // re-enabled on a later posted frame, so a fast double tap reaches onClick once; its enable
    // flag is shared by all such listeners, so one tap also briefly blocks the other bound views
    // here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every clickable view in this binder routes to this same handler, passing the clicked
        // view as p0.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_btn, "field 'productBtn' and method 'onClick'");
    target.productBtn = finder.castView(view, R.id.product_btn, "field 'productBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named paperBt while the id is paper_btn; renaming either side means changing
    // this line and the matching line in unbind together.
    view = finder.findRequiredView(source, R.id.paper_btn, "field 'paperBt' and method 'onClick'");
    target.paperBt = finder.castView(view, R.id.paper_btn, "field 'paperBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lawsuit_btn, "field 'lawsuitBtn' and method 'onClick'");
    target.lawsuitBtn = finder.castView(view, R.id.lawsuit_btn, "field 'lawsuitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lawyerpaper_btn, "field 'lawyerpaperBtn' and method 'onClick'");
    target.lawyerpaperBtn = finder.castView(view, R.id.lawyerpaper_btn, "field 'lawyerpaperBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound with no listener are mixed in with clickable ones from here on; only lookups
    // whose description mentions method 'onClick' are followed by setOnClickListener.
    view = finder.findRequiredView(source, R.id.mygridview, "field 'mygridview'");
    target.mygridview = finder.castView(view, R.id.mygridview, "field 'mygridview'");
    view = finder.findRequiredView(source, R.id.homefragment_lawsuit_rv, "field 'homefragmentLawsuitRv'");
    target.homefragmentLawsuitRv = finder.castView(view, R.id.homefragment_lawsuit_rv, "field 'homefragmentLawsuitRv'");
    view = finder.findRequiredView(source, R.id.homefragment_unlawsuit_rv, "field 'homefragmentUnlawsuitRv'");
    target.homefragmentUnlawsuitRv = finder.castView(view, R.id.homefragment_unlawsuit_rv, "field 'homefragmentUnlawsuitRv'");
    view = finder.findRequiredView(source, R.id.home_findlawyer_ll, "field 'homeFindlawyerLl' and method 'onClick'");
    target.homeFindlawyerLl = finder.castView(view, R.id.home_findlawyer_ll, "field 'homeFindlawyerLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_consult_ll, "field 'homeConsultLl' and method 'onClick'");
    target.homeConsultLl = finder.castView(view, R.id.home_consult_ll, "field 'homeConsultLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_insurance_ll, "field 'homeInsuranceLl' and method 'onClick'");
    target.homeInsuranceLl = finder.castView(view, R.id.home_insurance_ll, "field 'homeInsuranceLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rollAdView is stored but gets no listener, so any touch handling for it has to come from the
    // fragment or the view itself.
    view = finder.findRequiredView(source, R.id.roll_ad_view, "field 'rollAdView'");
    target.rollAdView = finder.castView(view, R.id.roll_ad_view, "field 'rollAdView'");
    view = finder.findRequiredView(source, R.id.home_unlawsuit_ll, "field 'homeUnlawsuitLl' and method 'onClick'");
    target.homeUnlawsuitLl = finder.castView(view, R.id.home_unlawsuit_ll, "field 'homeUnlawsuitLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_lawsuit_ll, "field 'homeLawsuitLl' and method 'onClick'");
    target.homeLawsuitLl = finder.castView(view, R.id.home_lawsuit_ll, "field 'homeLawsuitLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_crossborder_ll, "field 'homeCrossborderLl' and method 'onClick'");
    target.homeCrossborderLl = finder.castView(view, R.id.home_crossborder_ll, "field 'homeCrossborderLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_lawyer_layout, "field 'homeLawyerLayout' and method 'onClick'");
    target.homeLawyerLayout = finder.castView(view, R.id.home_lawyer_layout, "field 'homeLawyerLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_product_layout, "field 'homeProductLayout' and method 'onClick'");
    target.homeProductLayout = finder.castView(view, R.id.home_product_layout, "field 'homeProductLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These display fields get no listener; among the lawyer and product views, only
    // home_lawyer_layout and home_product_layout above are wired to onClick.
    view = finder.findRequiredView(source, R.id.home_lawyer_img, "field 'homeLawyerImg'");
    target.homeLawyerImg = finder.castView(view, R.id.home_lawyer_img, "field 'homeLawyerImg'");
    view = finder.findRequiredView(source, R.id.home_lawyer_name_tv, "field 'homeLawyerNameTv'");
    target.homeLawyerNameTv = finder.castView(view, R.id.home_lawyer_name_tv, "field 'homeLawyerNameTv'");
    view = finder.findRequiredView(source, R.id.home_lawyerstar, "field 'homeLawyerstar'");
    target.homeLawyerstar = finder.castView(view, R.id.home_lawyerstar, "field 'homeLawyerstar'");
    view = finder.findRequiredView(source, R.id.home_lawyerprolife, "field 'homeLawyerprolife'");
    target.homeLawyerprolife = finder.castView(view, R.id.home_lawyerprolife, "field 'homeLawyerprolife'");
    view = finder.findRequiredView(source, R.id.home_lawyer_skill, "field 'homeLawyerSkill'");
    target.homeLawyerSkill = finder.castView(view, R.id.home_lawyer_skill, "field 'homeLawyerSkill'");
    view = finder.findRequiredView(source, R.id.home_product_img, "field 'homeProductImg'");
    target.homeProductImg = finder.castView(view, R.id.home_product_img, "field 'homeProductImg'");
    view = finder.findRequiredView(source, R.id.home_product_name, "field 'homeProductName'");
    target.homeProductName = finder.castView(view, R.id.home_product_name, "field 'homeProductName'");
    view = finder.findRequiredView(source, R.id.home_product_introduce, "field 'homeProductIntroduce'");
    target.homeProductIntroduce = finder.castView(view, R.id.home_product_introduce, "field 'homeProductIntroduce'");
  }

  /**
   * Sets all 25 fields that bind assigned back to null, so the fragment no longer holds the views;
   * the click listeners set in bind stay on the views and still reference target. Any field added
   * to bind needs a matching null here, or it keeps its view after unbind.
   */
  @Override public void unbind(T target) {
    target.consultBtn = null;
    target.productBtn = null;
    target.paperBt = null;
    target.lawsuitBtn = null;
    target.lawyerpaperBtn = null;
    target.mygridview = null;
    target.homefragmentLawsuitRv = null;
    target.homefragmentUnlawsuitRv = null;
    target.homeFindlawyerLl = null;
    target.homeConsultLl = null;
    target.homeInsuranceLl = null;
    target.rollAdView = null;
    target.homeUnlawsuitLl = null;
    target.homeLawsuitLl = null;
    target.homeCrossborderLl = null;
    target.homeLawyerLayout = null;
    target.homeProductLayout = null;
    target.homeLawyerImg = null;
    target.homeLawyerNameTv = null;
    target.homeLawyerstar = null;
    target.homeLawyerprolife = null;
    target.homeLawyerSkill = null;
    target.homeProductImg = null;
    target.homeProductName = null;
    target.homeProductIntroduce = null;
  }
}
