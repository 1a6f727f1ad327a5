/*
 * Shows a list of lawyer models as rows with an avatar, a name and a read-only star rating, using
 * one row layout for every view type. The adapter holds the list reference it was given, so later
 * changes to that list appear once the adapter is notified. Click and long-click listeners set on
 * the adapter are handed to each holder when it is created.
 */
package com.norlerel.customer.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlerel.customer.R;
import com.norlerel.customer.model.HomeLawyerModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

public class HomeLawyerAdapter extends RecyclerView.Adapter {
    public List<HomeLawyerModel> lawyers;
    private ItemViewHolder.OnItemClickListener itemClickListener = null;
    private ItemViewHolder.OnItemLongClickListener itemLongClickListener = null;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLawyerHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLawyerHolder((HomeLawyerHolder) holder, position);
    }

    public HomeLawyerAdapter(List<HomeLawyerModel> lists) {
        // Rejecting null up front means getItemCount and binding never meet a null list.
        if (lists == null) {
            throw new IllegalArgumentException("modelData must not be null");
        }
        lawyers = lists;
    }

    public HomeLawyerHolder createLawyerHolder(ViewGroup parent, int viewType) {
        // The listener values current at creation go into the holder, so a listener set afterwards
        // reaches only holders created later.
        return new HomeLawyerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.homefragment_horizontallist_item, parent, false), lawyers, itemClickListener, itemLongClickListener);
    }

    public void bindLawyerHolder(HomeLawyerHolder holder, int position) {
        // An empty name, star value or URL shows no name, no stars or no picture, so a reused holder
        // keeps nothing of the lawyer it showed before.
        if (!TextUtils.isEmpty(lawyers.get(position).getLawyerName())) {
            holder.nameView.setText(lawyers.get(position).getLawyerName());
        } else {
            holder.nameView.setText("");
        }

        if (!TextUtils.isEmpty(lawyers.get(position).getLawyerStar())) {
            holder.ratingBar.setStar(Integer.parseInt(lawyers.get(position).getLawyerStar()));
            // Disabling the bar keeps the rating display-only.
            holder.ratingBar.setEnabled(false);
        } else {
            holder.ratingBar.setStar(0);
        }
        if(!TextUtils.isEmpty(lawyers.get(position).getOutUrl())) {
            holder.avatarView.setImageURI(Uri.parse(lawyers.get(position).getOutUrl()));
        } else {
            holder.avatarView.setImageURI((Uri) null);
        }
    }

    @Override
    public int getItemCount() {
        return lawyers.size();
    }

    public void setOnItemClickListener(ItemViewHolder.OnItemClickListener listener){
        this.itemClickListener = listener;
    }
    public void setOnItemLongClickListener(ItemViewHolder.OnItemLongClickListener listener){
        this.itemLongClickListener = listener;
    }

    public class HomeLawyerHolder extends ItemViewHolder {
        /**
         * Found once in the constructor so binding does not repeat the view lookups.
         */
        SimpleDraweeView avatarView;
        TextView nameView;
        RatingBar ratingBar;

        public HomeLawyerHolder(View view, List<HomeLawyerModel> lists, ItemViewHolder.OnItemClickListener itemClickListener, ItemViewHolder.OnItemLongClickListener itemLongClickListener) {
            super(view,itemClickListener,itemLongClickListener);
            avatarView = (SimpleDraweeView) itemView.findViewById(R.id.item_iv);
            nameView = (TextView) itemView.findViewById(R.id.item_tv);
            ratingBar = (RatingBar) itemView.findViewById(R.id.ratingbar);
        }
    }

}
