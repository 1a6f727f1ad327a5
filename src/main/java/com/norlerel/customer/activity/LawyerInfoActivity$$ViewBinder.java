/*
 * Wires the views of the lawyer-profile screen onto the fields of a LawyerInfoActivity and clears
 * them again. bind looks up each view by resource id inside source, casts it to the field's
 * declared type and stores it on target. Three of those views also get click listeners built from
 * this binder and the target. unbind sets all 35 bound fields back to null, so the activity keeps
 * no view references after it is released. The field list in bind and unbind must match the @Bind
 * fields declared in the activity.
 */
package com.norlerel.customer.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlerel.customer.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;

/**
 * The type bound on T lets bind and unbind reach the activity's package-private view fields
 * directly, with no reflection.
 */
public class LawyerInfoActivity$$ViewBinder<T extends LawyerInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each found view is only needed until it is cast
        // and, for the clickable ones, given a listener.
        View view;
        // findRequiredView fails with the given description when the id is absent from the layout.
        // The quoted text names the field so the error points at the right declaration.
        view = finder.findRequiredView(source, R.id.lawyer_avata_img, "field 'lawyer_avata_img'");
        target.lawyer_avata_img = finder.castView(view, R.id.lawyer_avata_img, "field 'lawyer_avata_img'");
        view = finder.findRequiredView(source, R.id.lawyer_name, "field 'lawyer_name'");
        target.lawyer_name = finder.castView(view, R.id.lawyer_name, "field 'lawyer_name'");
        // The description names the field, not the id. Here the field is lawyerProlifeTitle while
        // the id is lawyer_prolife_title, so keep both in step when renaming.
        view = finder.findRequiredView(source, R.id.lawyer_prolife_title, "field 'lawyerProlifeTitle'");
        target.lawyerProlifeTitle = finder.castView(view, R.id.lawyer_prolife_title, "field 'lawyerProlifeTitle'");
        view = finder.findRequiredView(source, R.id.lawyer_prolife, "field 'lawyer_prolife'");
        target.lawyer_prolife = finder.castView(view, R.id.lawyer_prolife, "field 'lawyer_prolife'");
        view = finder.findRequiredView(source, R.id.lawyer_orderNum_title, "field 'lawyer_orderNum_title'");
        target.lawyer_orderNum_title = finder.castView(view, R.id.lawyer_orderNum_title, "field 'lawyer_orderNum_title'");
        view = finder.findRequiredView(source, R.id.lawyer_orderNum, "field 'lawyer_orderNum'");
        target.lawyer_orderNum = finder.castView(view, R.id.lawyer_orderNum, "field 'lawyer_orderNum'");
        view = finder.findRequiredView(source, R.id.lawyer_credential_title, "field 'lawyer_credential_title'");
        target.lawyer_credential_title = finder.castView(view, R.id.lawyer_credential_title, "field 'lawyer_credential_title'");
        view = finder.findRequiredView(source, R.id.lawyer_credential, "field 'lawyer_credential'");
        target.lawyer_credential = finder.castView(view, R.id.lawyer_credential, "field 'lawyer_credential'");
        view = finder.findRequiredView(source, R.id.lawyer_degree_title, "field 'lawyer_degree_title'");
        target.lawyer_degree_title = finder.castView(view, R.id.lawyer_degree_title, "field 'lawyer_degree_title'");
        view = finder.findRequiredView(source, R.id.lawyer_degree, "field 'lawyer_degree'");
        target.lawyer_degree = finder.castView(view, R.id.lawyer_degree, "field 'lawyer_degree'");
        view = finder.findRequiredView(source, R.id.lawyer_university_title, "field 'lawyer_university_title'");
        target.lawyer_university_title = finder.castView(view, R.id.lawyer_university_title, "field 'lawyer_university_title'");
        view = finder.findRequiredView(source, R.id.lawyer_university, "field 'lawyer_university'");
        target.lawyer_university = finder.castView(view, R.id.lawyer_university, "field 'lawyer_university'");
        view = finder.findRequiredView(source, R.id.lawyer_dg_title, "field 'lawyer_dg_title'");
        target.lawyer_dg_title = finder.castView(view, R.id.lawyer_dg_title, "field 'lawyer_dg_title'");
        view = finder.findRequiredView(source, R.id.lawyer_dg, "field 'lawyer_dg'");
        target.lawyer_dg = finder.castView(view, R.id.lawyer_dg, "field 'lawyer_dg'");
        view = finder.findRequiredView(source, R.id.lawyer_favourabletitle, "field 'lawyer_favourabletitle'");
        target.lawyer_favourabletitle = finder.castView(view, R.id.lawyer_favourabletitle, "field 'lawyer_favourabletitle'");
        view = finder.findRequiredView(source, R.id.lawyer_favourable, "field 'lawyer_favourable'");
        target.lawyer_favourable = finder.castView(view, R.id.lawyer_favourable, "field 'lawyer_favourable'");
        view = finder.findRequiredView(source, R.id.lawyer_evaluate_title, "field 'lawyer_evaluate_title'");
        target.lawyer_evaluate_title = finder.castView(view, R.id.lawyer_evaluate_title, "field 'lawyer_evaluate_title'");
        // The rating view casts to the hedgehog RatingBar type declared on the field. A layout
        // that uses a different widget class for this id would fail at the cast.
        view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
        target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
        view = finder.findRequiredView(source, R.id.content2, "field 'content2'");
        target.content2 = finder.castView(view, R.id.content2, "field 'content2'");
        view = finder.findRequiredView(source, R.id.lawyer_abstract_content, "field 'lawyerAbstractContent'");
        target.lawyerAbstractContent = finder.castView(view, R.id.lawyer_abstract_content, "field 'lawyerAbstractContent'");
        // The description mentions method 'onClick' because this view both fills a field and takes
        // a click listener. That lets a lookup failure name both uses.
        view = finder.findRequiredView(source, R.id.free_consult_btn, "field 'freeConsultBtn' and method 'onClick'");
        target.freeConsultBtn = finder.castView(view, R.id.free_consult_btn, "field 'freeConsultBtn'");
        // The listener gets this binder and the target. The same listener class is attached to
        // offline_text below, as a separate instance.
        view.setOnClickListener(
                new LawyerInfoContactClickListener(this, target)
        );
        // Second view wired to a LawyerInfoContactClickListener. It gets its own instance rather
        // than sharing the one above.
        view = finder.findRequiredView(source, R.id.offline_text, "field 'offline_text' and method 'onClick'");
        target.offline_text = finder.castView(view, R.id.offline_text, "field 'offline_text'");
        view.setOnClickListener(
                new LawyerInfoContactClickListener(this, target)
        );
        view = finder.findRequiredView(source, R.id.lawyer_head_layout, "field 'lawyerHeadLayout'");
        target.lawyerHeadLayout = finder.castView(view, R.id.lawyer_head_layout, "field 'lawyerHeadLayout'");
        view = finder.findRequiredView(source, R.id.lawyer_abstract_title, "field 'lawyerAbstractTitle'");
        target.lawyerAbstractTitle = finder.castView(view, R.id.lawyer_abstract_title, "field 'lawyerAbstractTitle'");
        view = finder.findRequiredView(source, R.id.lawyer_info_evaluate_num, "field 'lawyerInfoEvaluateNum'");
        target.lawyerInfoEvaluateNum = finder.castView(view, R.id.lawyer_info_evaluate_num, "field 'lawyerInfoEvaluateNum'");
        view = finder.findRequiredView(source, R.id.lawyer_info_evaluate_user, "field 'lawyerInfoEvaluateUser'");
        target.lawyerInfoEvaluateUser = finder.castView(view, R.id.lawyer_info_evaluate_user, "field 'lawyerInfoEvaluateUser'");
        view = finder.findRequiredView(source, R.id.lawyer_info_evaluate_time, "field 'lawyerInfoEvaluateTime'");
        target.lawyerInfoEvaluateTime = finder.castView(view, R.id.lawyer_info_evaluate_time, "field 'lawyerInfoEvaluateTime'");
        view = finder.findRequiredView(source, R.id.lawyer_info_evaluate_content, "field 'lawyerInfoEvaluateContent'");
        target.lawyerInfoEvaluateContent = finder.castView(view, R.id.lawyer_info_evaluate_content, "field 'lawyerInfoEvaluateContent'");
        view = finder.findRequiredView(source, R.id.lawyer_info_servicequality_ratingbar, "field 'lawyerInfoServicequalityRatingbar'");
        target.lawyerInfoServicequalityRatingbar = finder.castView(view, R.id.lawyer_info_servicequality_ratingbar, "field 'lawyerInfoServicequalityRatingbar'");
        view = finder.findRequiredView(source, R.id.lawyer_info_servicemanner_ratingbar, "field 'lawyerInfoServicemannerRatingbar'");
        target.lawyerInfoServicemannerRatingbar = finder.castView(view, R.id.lawyer_info_servicemanner_ratingbar, "field 'lawyerInfoServicemannerRatingbar'");
        view = finder.findRequiredView(source, R.id.lawyer_info_evaluate_loadmore, "field 'lawyerInfoEvaluateLoadmore'");
        target.lawyerInfoEvaluateLoadmore = finder.castView(view, R.id.lawyer_info_evaluate_loadmore, "field 'lawyerInfoEvaluateLoadmore'");
        // The review summary block is both stored and made clickable, so its description again
        // names the onClick method.
        view = finder.findRequiredView(source, R.id.evaluate_content_layout, "field 'evaluateContentLayout' and method 'onClick'");
        target.evaluateContentLayout = finder.castView(view, R.id.evaluate_content_layout, "field 'evaluateContentLayout'");
        // Only this view uses LawyerInfoEvaluateClickListener. The other two clickable views share
        // the contact listener class.
        view.setOnClickListener(
                new LawyerInfoEvaluateClickListener(this, target)
        );
        view = finder.findRequiredView(source, R.id.evaluate_nodata_text, "field 'evaluateNodataText'");
        target.evaluateNodataText = finder.castView(view, R.id.evaluate_nodata_text, "field 'evaluateNodataText'");
        view = finder.findRequiredView(source, R.id.lawyer_location, "field 'lawyerLocation'");
        target.lawyerLocation = finder.castView(view, R.id.lawyer_location, "field 'lawyerLocation'");
        view = finder.findRequiredView(source, R.id.lawyer_evaluate_layout, "field 'lawyerEvaluateLayout'");
        // Last lookup. If any id above is missing, this field and every one after the failure stay
        // unbound.
        target.lawyerEvaluateLayout = finder.castView(view, R.id.lawyer_evaluate_layout, "field 'lawyerEvaluateLayout'");
    }

    @Override
    public void unbind(T target) {
        target.lawyer_avata_img = null;
        target.lawyer_name = null;
        target.lawyerProlifeTitle = null;
        target.lawyer_prolife = null;
        target.lawyer_orderNum_title = null;
        target.lawyer_orderNum = null;
        target.lawyer_credential_title = null;
        target.lawyer_credential = null;
        target.lawyer_degree_title = null;
        target.lawyer_degree = null;
        target.lawyer_university_title = null;
        target.lawyer_university = null;
        target.lawyer_dg_title = null;
        target.lawyer_dg = null;
        target.lawyer_favourabletitle = null;
        target.lawyer_favourable = null;
        target.lawyer_evaluate_title = null;
        target.ratingbar = null;
        target.content2 = null;
        target.lawyerAbstractContent = null;
        target.freeConsultBtn = null;
        target.offline_text = null;
        target.lawyerHeadLayout = null;
        target.lawyerAbstractTitle = null;
        target.lawyerInfoEvaluateNum = null;
        target.lawyerInfoEvaluateUser = null;
        target.lawyerInfoEvaluateTime = null;
        target.lawyerInfoEvaluateContent = null;
        target.lawyerInfoServicequalityRatingbar = null;
        target.lawyerInfoServicemannerRatingbar = null;
        target.lawyerInfoEvaluateLoadmore = null;
        target.evaluateContentLayout = null;
        target.evaluateNodataText = null;
        target.lawyerLocation = null;
        // After this, any access to these fields from the activity would see null until bind runs
        // again.
        target.lawyerEvaluateLayout = null;
    }
}
