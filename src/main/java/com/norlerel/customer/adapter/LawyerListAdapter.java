package com.norlerel.customer.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.norlerel.customer.R;
import com.norlerel.customer.model.LawyerListModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

/**
 * Lawyer rows of the lawyer tab and of the matched-lawyer list. The list passed in is kept, so rows
 * appended to it show after notifyDataSetChanged. Only fields that survive LawyerListModel's parcel
 * are shown.
 */
public class LawyerListAdapter extends MultiTypeAdapter<LawyerListModel> {

    public LawyerListAdapter(List<LawyerListModel> lawyerList) {
        super(R.layout.lawyer_list_item, LawyerViewHolder.class, lawyerList);
    }

    public static class LawyerViewHolder extends AdapterViewHolder<LawyerListModel> {

        public LawyerViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(Context context, LawyerListModel lawyer) {
            ((SimpleDraweeView) findView(R.id.lawyer_item_img)).setImageURI(Uri.parse(lawyer.getOutUrl().replace("\\", "")));
            setText(R.id.lawyer_item_name, lawyer.getLawyerName());
            ((RatingBar) findView(R.id.lawyer_item_star)).setStar(Math.round(Float.parseFloat(lawyer.getRecommendStar())));
            setText(R.id.lawyer_item_skill, lawyer.getSkill1());
            setText(R.id.lawyer_item_city, lawyer.getLawyerCity());
            setText(R.id.lawyer_item_life, lawyer.getLawyerProfessionalLife() + "年");
        }
    }
}
