/*
 * Lists plain strings, one text row per string. getView inflates a row only when no recycled view
 * is offered and stores a ButterKnife-bound ViewHolder in the view's tag. On reuse it reads that
 * holder back from the tag before setting the row's text.
 */
package com.norlerel.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlerel.customer.R;

import java.util.List;

public class ProfessionalAdapter extends BaseAdapter {

    private Context context;
    private List<String> items = null;

    public ProfessionalAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // A recycled view is one this method returned earlier, so its tag holds the ViewHolder set
        // below.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // Inflating with no parent means the layout_ attributes on the row's root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.professional_select_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        viewHolder.professionalTv.setText(items.get(position));

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.professional_tv)
        TextView professionalTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
