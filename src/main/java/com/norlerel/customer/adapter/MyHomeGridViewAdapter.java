/*
 * Fills a grid with CooperationModel items, one cell per item, each showing the item's picture
 * resource and title. getView either reuses a recycled cell along with the ViewHolder kept in its
 * tag, or inflates home_grid_item and tags it with a new ViewHolder.
 */
package com.norlerel.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlerel.customer.R;
import com.norlerel.customer.model.CooperationModel;

import java.util.List;

public class MyHomeGridViewAdapter extends ArrayAdapter<CooperationModel> {
    private int itemCount;
    private int layoutResId;

    public MyHomeGridViewAdapter(Context context, int resource, List<CooperationModel> datas) {
        super(context, resource, datas);
        this.layoutResId = resource;
        itemCount = datas.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CooperationModel bean = getItem(position);
        ViewHolder viewHolder;
        // A recycled convertView had its tag set in the else branch below, so the tag holds its
        // ViewHolder.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.home_grid_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // getPic is passed as a drawable resource id, so it must name an existing resource.
        viewHolder.ivItem.setImageResource(bean.getPic());
        viewHolder.tvItem.setText(bean.getTitle());
        return convertView;
    }

    /**
     * Holds a cell's views so the lookups by id run once per inflated cell rather than on every
     * getView call.
     */
    static class ViewHolder {
        @Bind(R.id.iv_item)
        ImageView ivItem;
        @Bind(R.id.tv_item)
        TextView tvItem;
        @Bind(R.id.layout_item)
        LinearLayout layoutItem;
        @Bind(R.id.tv_title_item)
        TextView tvTitleItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
