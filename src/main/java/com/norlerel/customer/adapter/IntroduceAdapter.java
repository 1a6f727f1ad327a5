/*
 * ListView adapter over a list of maps, each giving a row's name and an image resource id stored
 * as text. getView reuses a row's holder through the view tag and fills in the name and image. It
 * hides the divider only on the last row. It then attaches two new click listeners that carry the
 * row's position, one for the whole item and one for the image.
 */
package com.norlerel.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlerel.customer.R;
import com.norlerel.customer.tools.Logger;

import java.util.HashMap;
import java.util.List;

public class IntroduceAdapter extends BaseAdapter {
    /**
     * Held as given, not copied; getCount and getView read it on every call.
     */
    private List<HashMap<String, String>> items;
    Context context;
    private LayoutInflater inflater;

    public IntroduceAdapter(List<HashMap<String, String>> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated without a parent, so the layout parameters on the row's root are dropped.
            convertView = inflater.inflate(R.layout.adapter_introduce, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        //设置名字
        holder.introduceName.setText(items.get(position).get("name"));
        // The image value must be a decimal integer string. Integer.valueOf throws
        // NumberFormatException for anything else, including a missing entry.
        holder.introduceImage.setBackgroundResource(Integer.valueOf(items.get(position).get("image")));

        // Visibility is set in both branches because rows are reused: a view that was once the
        // last row and is moved up must get its divider back. With 5 items, only position 4 hides
        // it.
        if (position == items.size() - 1) {
            Logger.log(position + "");
            holder.introduceSplitted.setVisibility(View.GONE);
        } else {
            holder.introduceSplitted.setVisibility(View.VISIBLE);
        }
        // New listeners are created on every bind so that each reused row reports its current
        // position.
        holder.introduceItem.setOnClickListener(new ServiceGuideItemClickListener(this, position));
        holder.introduceImage.setOnClickListener(new ServiceGuideClickListener(this, position));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.introduce_image)
        ImageButton introduceImage;
        @Bind(R.id.introduce_name)
        TextView introduceName;
        @Bind(R.id.introduce_splitted)
        TextView introduceSplitted;
        @Bind(R.id.introduce_item)
        LinearLayout introduceItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
