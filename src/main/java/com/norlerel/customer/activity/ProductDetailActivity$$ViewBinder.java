/*
 * Binds ProductDetailActivity's layout views to its fields, wires its click listeners, and clears
 * those fields again on unbind. bind looks up each id through the ButterKnife Finder in source and
 * casts the view to the type of the target field that stores it. For the twelve clickable ids it
 * also attaches a listener built from this binder and the target. unbind sets each field that bind
 * assigned back to null, in the same order, so the activity must not touch those fields between
 * unbind and the next bind.
 */
package com.norlerel.customer.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlerel.customer.R;
import com.norlerel.customer.view.SmoothCheckBox;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The type parameter T lets one binder serve ProductDetailActivity and any subclass. All access to
 * the target goes through its package-private fields, so this class has to live in the activity's
 * package and must be updated whenever a bound field is added, renamed or retyped.
 */
@SuppressWarnings("all")
public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids stops binding at once
   * with an error that quotes the description string, instead of leaving a null field to fail
   * later. When the activity calls ButterKnife.bind(this), source is the activity itself. The ids
   * are then resolved in its content view, which must already be set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the found view only for ids that also get a click listener. The same instance is
    // stored in the field and given the listener, and each such lookup overwrites it.
    View view;
    // The description names both the field and method 'onClick' because this id feeds the field
    // and the activity's click handler. The string is used only to describe the binding if the
    // lookup fails.
    view = finder.findRequiredView(source, R.id.nodata_layout, "field 'nodataLayout' and method 'onClick'");
    target.nodataLayout = finder.castView(view, R.id.nodata_layout, "field 'nodataLayout'");
    // The activity's onClick switches on the view id, and every id that receives a listener in
    // this method also has a case there. A new clickable id needs both.
    view.setOnClickListener(
      new ProductDetailNodataClickListener(this, target)
    );
    // Ids without a click handler are found and cast in one nested call. The cast type follows the
    // declared type of the target field, here ImageView, so changing the field's type changes what
    // the view is cast to.
    target.pdTopimg = finder.castView(finder.findRequiredView(source, R.id.pd_topimg, "field 'pdTopimg'"), R.id.pd_topimg, "field 'pdTopimg'");
    // The consult button uses the same find, store and listen pattern as nodataLayout, with its
    // own listener class.
    view = finder.findRequiredView(source, R.id.pd_consult_btn, "field 'pdConsultBtn' and method 'onClick'");
    target.pdConsultBtn = finder.castView(view, R.id.pd_consult_btn, "field 'pdConsultBtn'");
    view.setOnClickListener(
      new ProductDetailConsultClickListener(this, target)
    );
    // The buy button's click in the activity depends on the product fields that parsing fills, but
    // binding itself needs nothing beyond the view id.
    view = finder.findRequiredView(source, R.id.pd_buy_btn, "field 'pdBuyBtn' and method 'onClick'");
    target.pdBuyBtn = finder.castView(view, R.id.pd_buy_btn, "field 'pdBuyBtn'");
    view.setOnClickListener(
      new ProductDetailBuyClickListener(this, target)
    );
    target.pdBtnLl = finder.castView(finder.findRequiredView(source, R.id.pd_btn_ll, "field 'pdBtnLl'"), R.id.pd_btn_ll, "field 'pdBtnLl'");
    target.productImg = finder.castView(finder.findRequiredView(source, R.id.product_img, "field 'productImg'"), R.id.product_img, "field 'productImg'");
    target.pdTitle = finder.castView(finder.findRequiredView(source, R.id.pd_title, "field 'pdTitle'"), R.id.pd_title, "field 'pdTitle'");
    target.productNameLayout = finder.castView(finder.findRequiredView(source, R.id.product_name_layout, "field 'productNameLayout'"), R.id.product_name_layout, "field 'productNameLayout'");
    target.pdPrice = finder.castView(finder.findRequiredView(source, R.id.pd_price, "field 'pdPrice'"), R.id.pd_price, "field 'pdPrice'");
    target.productPriceLayout = finder.castView(finder.findRequiredView(source, R.id.product_price_layout, "field 'productPriceLayout'"), R.id.product_price_layout, "field 'productPriceLayout'");
    target.pdPrice2Title = finder.castView(finder.findRequiredView(source, R.id.pd_price2_title, "field 'pdPrice2Title'"), R.id.pd_price2_title, "field 'pdPrice2Title'");
    target.pdPrice2 = finder.castView(finder.findRequiredView(source, R.id.pd_price2, "field 'pdPrice2'"), R.id.pd_price2, "field 'pdPrice2'");
    target.pdTitle2 = finder.castView(finder.findRequiredView(source, R.id.pd_title2, "field 'pdTitle2'"), R.id.pd_title2, "field 'pdTitle2'");
    // Steps come as text views pdStepStr1 to pdStepStr7. From step 3 onward each also has a
    // LinearLayout pdStepN bound; steps 1 and 2 bind only their text views.
    target.pdStepTitle = finder.castView(finder.findRequiredView(source, R.id.pd_step_title, "field 'pdStepTitle'"), R.id.pd_step_title, "field 'pdStepTitle'");
    target.pdStepTitle2 = finder.castView(finder.findRequiredView(source, R.id.pd_step_title2, "field 'pdStepTitle2'"), R.id.pd_step_title2, "field 'pdStepTitle2'");
    target.pdStepTitleLayout = finder.castView(finder.findRequiredView(source, R.id.pd_step_title_layout, "field 'pdStepTitleLayout'"), R.id.pd_step_title_layout, "field 'pdStepTitleLayout'");
    target.pdStepStr1 = finder.castView(finder.findRequiredView(source, R.id.pd_step_str1, "field 'pdStepStr1'"), R.id.pd_step_str1, "field 'pdStepStr1'");
    target.pdStepStr2 = finder.castView(finder.findRequiredView(source, R.id.pd_step_str2, "field 'pdStepStr2'"), R.id.pd_step_str2, "field 'pdStepStr2'");
    target.pdStepStr3 = finder.castView(finder.findRequiredView(source, R.id.pd_step_str3, "field 'pdStepStr3'"), R.id.pd_step_str3, "field 'pdStepStr3'");
    target.pdStep3 = finder.castView(finder.findRequiredView(source, R.id.pd_step3, "field 'pdStep3'"), R.id.pd_step3, "field 'pdStep3'");
    target.pdStepStr4 = finder.castView(finder.findRequiredView(source, R.id.pd_step_str4, "field 'pdStepStr4'"), R.id.pd_step_str4, "field 'pdStepStr4'");
    target.pdStep4 = finder.castView(finder.findRequiredView(source, R.id.pd_step4, "field 'pdStep4'"), R.id.pd_step4, "field 'pdStep4'");
    target.pdStepStr5 = finder.castView(finder.findRequiredView(source, R.id.pd_step_str5, "field 'pdStepStr5'"), R.id.pd_step_str5, "field 'pdStepStr5'");
    target.pdStep5 = finder.castView(finder.findRequiredView(source, R.id.pd_step5, "field 'pdStep5'"), R.id.pd_step5, "field 'pdStep5'");
    target.pdStepStr6 = finder.castView(finder.findRequiredView(source, R.id.pd_step_str6, "field 'pdStepStr6'"), R.id.pd_step_str6, "field 'pdStepStr6'");
    target.pdStep6 = finder.castView(finder.findRequiredView(source, R.id.pd_step6, "field 'pdStep6'"), R.id.pd_step6, "field 'pdStep6'");
    target.pdStepStr7 = finder.castView(finder.findRequiredView(source, R.id.pd_step_str7, "field 'pdStepStr7'"), R.id.pd_step_str7, "field 'pdStepStr7'");
    target.pdStep7 = finder.castView(finder.findRequiredView(source, R.id.pd_step7, "field 'pdStep7'"), R.id.pd_step7, "field 'pdStep7'");
    // serviceStepLayout is bound after all seven step views. It is a plain field with no listener.
    target.serviceStepLayout = finder.castView(finder.findRequiredView(source, R.id.service_step_layout, "field 'serviceStepLayout'"), R.id.service_step_layout, "field 'serviceStepLayout'");
    target.pdServiceTitle = finder.castView(finder.findRequiredView(source, R.id.pd_service_title, "field 'pdServiceTitle'"), R.id.pd_service_title, "field 'pdServiceTitle'");
    target.pdServiceTv = finder.castView(finder.findRequiredView(source, R.id.pd_service_tv, "field 'pdServiceTv'"), R.id.pd_service_tv, "field 'pdServiceTv'");
    // Service texts 1 to 5 are TextViews. Only item 5 also binds a LinearLayout, pdService5.
    target.pdServiceStr1 = finder.castView(finder.findRequiredView(source, R.id.pd_service_str1, "field 'pdServiceStr1'"), R.id.pd_service_str1, "field 'pdServiceStr1'");
    target.pdServiceStr2 = finder.castView(finder.findRequiredView(source, R.id.pd_service_str2, "field 'pdServiceStr2'"), R.id.pd_service_str2, "field 'pdServiceStr2'");
    target.pdServiceStr3 = finder.castView(finder.findRequiredView(source, R.id.pd_service_str3, "field 'pdServiceStr3'"), R.id.pd_service_str3, "field 'pdServiceStr3'");
    target.pdServiceStr4 = finder.castView(finder.findRequiredView(source, R.id.pd_service_str4, "field 'pdServiceStr4'"), R.id.pd_service_str4, "field 'pdServiceStr4'");
    target.pdServiceStr5 = finder.castView(finder.findRequiredView(source, R.id.pd_service_str5, "field 'pdServiceStr5'"), R.id.pd_service_str5, "field 'pdServiceStr5'");
    target.pdService5 = finder.castView(finder.findRequiredView(source, R.id.pd_service5, "field 'pdService5'"), R.id.pd_service5, "field 'pdService5'");
    target.serviceContainLayout = finder.castView(finder.findRequiredView(source, R.id.service_contain_layout, "field 'serviceContainLayout'"), R.id.service_contain_layout, "field 'serviceContainLayout'");
    target.pdExecutelawyerTitle = finder.castView(finder.findRequiredView(source, R.id.pd_executelawyer_title, "field 'pdExecutelawyerTitle'"), R.id.pd_executelawyer_title, "field 'pdExecutelawyerTitle'");
    // The first executing-lawyer slot has two click targets, its image and its content layout. The
    // activity's onClick treats both as one case.
    view = finder.findRequiredView(source, R.id.pd_executelawyer1_img, "field 'pdExecutelawyer1Img' and method 'onClick'");
    target.pdExecutelawyer1Img = finder.castView(view, R.id.pd_executelawyer1_img, "field 'pdExecutelawyer1Img'");
    view.setOnClickListener(
      new ProductDetailLawyer1ImgClickListener(this, target)
    );
    target.pdExecutelawyer1Name = finder.castView(finder.findRequiredView(source, R.id.pd_executelawyer1_name, "field 'pdExecutelawyer1Name'"), R.id.pd_executelawyer1_name, "field 'pdExecutelawyer1Name'");
    target.pdExecutelawyer1Introduce = finder.castView(finder.findRequiredView(source, R.id.pd_executelawyer1_introduce, "field 'pdExecutelawyer1Introduce'"), R.id.pd_executelawyer1_introduce, "field 'pdExecutelawyer1Introduce'");
    view = finder.findRequiredView(source, R.id.pd_executelawyer1_content_layout, "field 'pdExecutelawyer1ContentLayout' and method 'onClick'");
    target.pdExecutelawyer1ContentLayout = finder.castView(view, R.id.pd_executelawyer1_content_layout, "field 'pdExecutelawyer1ContentLayout'");
    view.setOnClickListener(
      new ProductDetailLawyer1ContentClickListener(this, target)
    );
    target.pdExecutelawyer1Layout = finder.castView(finder.findRequiredView(source, R.id.pd_executelawyer1_layout, "field 'pdExecutelawyer1Layout'"), R.id.pd_executelawyer1_layout, "field 'pdExecutelawyer1Layout'");
    // The second slot mirrors the first with its own listener classes. In the activity its image
    // and content layout share one case that reads the third-lawyer fields of the product.
    view = finder.findRequiredView(source, R.id.pd_executelawyer2_img, "field 'pdExecutelawyer2Img' and method 'onClick'");
    target.pdExecutelawyer2Img = finder.castView(view, R.id.pd_executelawyer2_img, "field 'pdExecutelawyer2Img'");
    view.setOnClickListener(
      new ProductDetailLawyer2ImgClickListener(this, target)
    );
    target.pdExecutelawyer2Name = finder.castView(finder.findRequiredView(source, R.id.pd_executelawyer2_name, "field 'pdExecutelawyer2Name'"), R.id.pd_executelawyer2_name, "field 'pdExecutelawyer2Name'");
    target.pdExecutelawyer2Introduce = finder.castView(finder.findRequiredView(source, R.id.pd_executelawyer2_introduce, "field 'pdExecutelawyer2Introduce'"), R.id.pd_executelawyer2_introduce, "field 'pdExecutelawyer2Introduce'");
    view = finder.findRequiredView(source, R.id.pd_executelawyer2_content_layout, "field 'pdExecutelawyer2ContentLayout' and method 'onClick'");
    target.pdExecutelawyer2ContentLayout = finder.castView(view, R.id.pd_executelawyer2_content_layout, "field 'pdExecutelawyer2ContentLayout'");
    view.setOnClickListener(
      new ProductDetailLawyer2ContentClickListener(this, target)
    );
    target.pdExecutelawyer2Layout = finder.castView(finder.findRequiredView(source, R.id.pd_executelawyer2_layout, "field 'pdExecutelawyer2Layout'"), R.id.pd_executelawyer2_layout, "field 'pdExecutelawyer2Layout'");
    // pdExecutelawyerLayout is the section the activity hides for products that have a single
    // lawyer. The slot views above are bound either way, so a layout must contain them even when
    // they are never shown.
    target.pdExecutelawyerLayout = finder.castView(finder.findRequiredView(source, R.id.pd_executelawyer_layout, "field 'pdExecutelawyerLayout'"), R.id.pd_executelawyer_layout, "field 'pdExecutelawyerLayout'");
    target.pdLawyerTitle = finder.castView(finder.findRequiredView(source, R.id.pd_lawyer_title, "field 'pdLawyerTitle'"), R.id.pd_lawyer_title, "field 'pdLawyerTitle'");
    target.pdLawyerImg = finder.castView(finder.findRequiredView(source, R.id.pd_lawyer_img, "field 'pdLawyerImg'"), R.id.pd_lawyer_img, "field 'pdLawyerImg'");
    target.pdLawyerName = finder.castView(finder.findRequiredView(source, R.id.pd_lawyer_name, "field 'pdLawyerName'"), R.id.pd_lawyer_name, "field 'pdLawyerName'");
    target.pdLawyerIntroduce = finder.castView(finder.findRequiredView(source, R.id.pd_lawyer_introduce, "field 'pdLawyerIntroduce'"), R.id.pd_lawyer_introduce, "field 'pdLawyerIntroduce'");
    target.pdLawyerLayout = finder.castView(finder.findRequiredView(source, R.id.pd_lawyer_layout, "field 'pdLawyerLayout'"), R.id.pd_lawyer_layout, "field 'pdLawyerLayout'");
    // Only the main lawyer's content layout is clickable. pdLawyerImg, pdLawyerName and the other
    // main-lawyer views bound around it are plain fields.
    view = finder.findRequiredView(source, R.id.pd_lawyercontent_layout, "field 'pdLawyercontentLayout' and method 'onClick'");
    target.pdLawyercontentLayout = finder.castView(view, R.id.pd_lawyercontent_layout, "field 'pdLawyercontentLayout'");
    view.setOnClickListener(
      new ProductDetailLawyerContentClickListener(this, target)
    );
    target.pdLawyerSkilltitle = finder.castView(finder.findRequiredView(source, R.id.pd_lawyer_skilltitle, "field 'pdLawyerSkilltitle'"), R.id.pd_lawyer_skilltitle, "field 'pdLawyerSkilltitle'");
    target.pdLawyerSkill = finder.castView(finder.findRequiredView(source, R.id.pd_lawyer_skill, "field 'pdLawyerSkill'"), R.id.pd_lawyer_skill, "field 'pdLawyerSkill'");
    target.serviceLawyerLayout = finder.castView(finder.findRequiredView(source, R.id.service_lawyer_layout, "field 'serviceLawyerLayout'"), R.id.service_lawyer_layout, "field 'serviceLawyerLayout'");
    target.pdPaperTitle = finder.castView(finder.findRequiredView(source, R.id.pd_paper_title, "field 'pdPaperTitle'"), R.id.pd_paper_title, "field 'pdPaperTitle'");
    target.lawyerpaperListLayout = finder.castView(finder.findRequiredView(source, R.id.lawyerpaper_list_layout, "field 'lawyerpaperListLayout'"), R.id.lawyerpaper_list_layout, "field 'lawyerpaperListLayout'");
    target.paperListLayout = finder.castView(finder.findRequiredView(source, R.id.paper_list_layout, "field 'paperListLayout'"), R.id.paper_list_layout, "field 'paperListLayout'");
    target.paperContainLayout = finder.castView(finder.findRequiredView(source, R.id.paper_contain_layout, "field 'paperContainLayout'"), R.id.paper_contain_layout, "field 'paperContainLayout'");
    // mainScroll and pdcontentLayout are plain fields. The activity makes pdcontentLayout visible
    // only after a product response has been parsed.
    target.mainScroll = finder.castView(finder.findRequiredView(source, R.id.main_scroll, "field 'mainScroll'"), R.id.main_scroll, "field 'mainScroll'");
    target.pdcontentLayout = finder.castView(finder.findRequiredView(source, R.id.pdcontent_layout, "field 'pdcontentLayout'"), R.id.pdcontent_layout, "field 'pdcontentLayout'");
    // The selection checkboxes are bound last. Each SmoothCheckBox and its RelativeLayout wrapper
    // get separate listeners, and the activity handles the box and the wrapper of one slot in a
    // single case, so tapping either selects that lawyer.
    view = finder.findRequiredView(source, R.id.pd_executelawyer1_cb, "field 'pdExecutelawyer1Cb' and method 'onClick'");
    target.pdExecutelawyer1Cb = finder.castView(view, R.id.pd_executelawyer1_cb, "field 'pdExecutelawyer1Cb'");
    view.setOnClickListener(
      new ProductDetailLawyer1CbClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.pd_executelawyer1_cbrl, "field 'pdExecutelawyer1Cbrl' and method 'onClick'");
    target.pdExecutelawyer1Cbrl = finder.castView(view, R.id.pd_executelawyer1_cbrl, "field 'pdExecutelawyer1Cbrl'");
    view.setOnClickListener(
      new ProductDetailLawyer1CbrlClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.pd_executelawyer2_cb, "field 'pdExecutelawyer2Cb' and method 'onClick'");
    target.pdExecutelawyer2Cb = finder.castView(view, R.id.pd_executelawyer2_cb, "field 'pdExecutelawyer2Cb'");
    view.setOnClickListener(
      new ProductDetailLawyer2CbClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.pd_executelawyer2_cbrl, "field 'pdExecutelawyer2Cbrl' and method 'onClick'");
    target.pdExecutelawyer2Cbrl = finder.castView(view, R.id.pd_executelawyer2_cbrl, "field 'pdExecutelawyer2Cbrl'");
    view.setOnClickListener(
      new ProductDetailLawyer2CbrlClickListener(this, target)
    );
  }

  /**
   * Clears the view fields so the target keeps no view references after unbind. It does not remove
   * the listeners attached in bind, and it leaves the target's non-view fields untouched.
   */
  @Override public void unbind(T target) {
    target.nodataLayout = null;
    target.pdTopimg = null;
    target.pdConsultBtn = null;
    target.pdBuyBtn = null;
    target.pdBtnLl = null;
    target.productImg = null;
    target.pdTitle = null;
    target.productNameLayout = null;
    target.pdPrice = null;
    target.productPriceLayout = null;
    target.pdPrice2Title = null;
    target.pdPrice2 = null;
    target.pdTitle2 = null;
    target.pdStepTitle = null;
    target.pdStepTitle2 = null;
    target.pdStepTitleLayout = null;
    target.pdStepStr1 = null;
    target.pdStepStr2 = null;
    target.pdStepStr3 = null;
    target.pdStep3 = null;
    target.pdStepStr4 = null;
    target.pdStep4 = null;
    target.pdStepStr5 = null;
    target.pdStep5 = null;
    target.pdStepStr6 = null;
    target.pdStep6 = null;
    target.pdStepStr7 = null;
    target.pdStep7 = null;
    target.serviceStepLayout = null;
    target.pdServiceTitle = null;
    target.pdServiceTv = null;
    target.pdServiceStr1 = null;
    target.pdServiceStr2 = null;
    target.pdServiceStr3 = null;
    target.pdServiceStr4 = null;
    target.pdServiceStr5 = null;
    target.pdService5 = null;
    target.serviceContainLayout = null;
    target.pdExecutelawyerTitle = null;
    target.pdExecutelawyer1Img = null;
    target.pdExecutelawyer1Name = null;
    target.pdExecutelawyer1Introduce = null;
    target.pdExecutelawyer1ContentLayout = null;
    target.pdExecutelawyer1Layout = null;
    target.pdExecutelawyer2Img = null;
    target.pdExecutelawyer2Name = null;
    target.pdExecutelawyer2Introduce = null;
    target.pdExecutelawyer2ContentLayout = null;
    target.pdExecutelawyer2Layout = null;
    target.pdExecutelawyerLayout = null;
    target.pdLawyerTitle = null;
    target.pdLawyerImg = null;
    target.pdLawyerName = null;
    target.pdLawyerIntroduce = null;
    target.pdLawyerLayout = null;
    target.pdLawyercontentLayout = null;
    target.pdLawyerSkilltitle = null;
    target.pdLawyerSkill = null;
    target.serviceLawyerLayout = null;
    target.pdPaperTitle = null;
    target.lawyerpaperListLayout = null;
    target.paperListLayout = null;
    target.paperContainLayout = null;
    target.mainScroll = null;
    target.pdcontentLayout = null;
    target.pdExecutelawyer1Cb = null;
    target.pdExecutelawyer1Cbrl = null;
    target.pdExecutelawyer2Cb = null;
    target.pdExecutelawyer2Cbrl = null;
  }
}
