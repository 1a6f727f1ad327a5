/*
 * Adapter for evaluation rows, with one layout and one holder class for every position. Each
 * holder shows the reviewer's phone number with its middle digits masked, the evaluation time, the
 * comment text, and two star ratings for attitude and quality. It substitutes defaults where the
 * comment or star fields are empty.
 */
package com.norlerel.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlerel.customer.R;
import com.norlerel.customer.model.EvaluateModel;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

public class EvaluateRecyclerAdapter extends MultiTypeAdapter<EvaluateModel> {


    public EvaluateRecyclerAdapter(List<EvaluateModel> dataList) {
        super(dataList);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.evaluate_list_item;
    }

    @Override
    public Class<? extends AdapterViewHolder<? extends EvaluateModel>> getViewHolderClass(int position) {
        return EvaluateListViewHolder.class;
    }


    public class EvaluateListViewHolder extends AdapterViewHolder<EvaluateModel> {

        @Bind(R.id.evaluate_user)
        TextView evaluateUser;
        @Bind(R.id.evaluate_time)
        TextView evaluateTime;
        @Bind(R.id.evaluate_content)
        TextView evaluateContent;
        @Bind(R.id.quality_ratingbar)
        RatingBar qualityRatingbar;
        @Bind(R.id.attitude_ratingbar)
        RatingBar attitudeRatingbar;

        public EvaluateListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void bindData(Context context, EvaluateModel item) {
            if (!TextUtils.isEmpty(item.getUserPhone())) {
                // Each run of eleven digits has its fourth to seventh digits masked, so
                // 13812345678 becomes 138****5678. A number with no such run is shown unchanged.
                // An empty phone or time leaves the view's current text.
                evaluateUser.setText(item.getUserPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            }
            if (!TextUtils.isEmpty(item.getEvaluateTime())) {
                evaluateTime.setText(item.getEvaluateTime());
            }
            // A description equal to the literal text null is treated as missing and shows the
            // placeholder.
            if (!TextUtils.isEmpty(item.getEvaluateDescription()) && !item.getEvaluateDescription().equals("null")) {
                evaluateContent.setText(item.getEvaluateDescription());
            } else {
                evaluateContent.setText("暂无评论。");
            }

            // An empty star value defaults to 3, while a value such as 5 sets five stars. A
            // non-numeric value makes parseInt throw NumberFormatException.
            if (!TextUtils.isEmpty(item.getAttitudeStar())) {
                attitudeRatingbar.setStar(Integer.parseInt(item.getAttitudeStar()));
            } else {
                attitudeRatingbar.setStar(3);
            }
            if (!TextUtils.isEmpty(item.getQualityStar())) {
                qualityRatingbar.setStar(Integer.parseInt(item.getQualityStar()));
            } else {
                qualityRatingbar.setStar(3);
            }
        }
    }
}
