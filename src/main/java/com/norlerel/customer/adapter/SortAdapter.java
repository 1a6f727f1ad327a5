/*
 * Lists cities with a letter header above the first city of each letter, acting as a
 * SectionIndexer whose sections are character codes. getView asks getSectionForPosition for the
 * row's first sort letter. It shows the header only when getPositionForSection maps that code back
 * to this same row. Each row therefore scans the list from the start, taking time in proportion to
 * the number of cities.
 */
package com.norlerel.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlerel.customer.R;
import com.norlerel.customer.model.CitySortModel;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private Context context;
    private List<CitySortModel> cities = null;

    public SortAdapter(Context context, List<CitySortModel> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return this.cities.size();
    }

    @Override
    public Object getItem(int position) {
        return this.cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CitySortModel cityModel = cities.get(position);
        ViewHolder viewHolder = null;

        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_city, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        //根据position获取首字母作为目录catagory
        int section = getSectionForPosition(position);
        //如果当前位置等于该分类首字母的Char的位置
        if (position == getPositionForSection(section)) {
            // With sort letters A, A, B in rows 0 to 2, rows 0 and 2 are the first of their letter
            // and show a header, while row 1 hides it.
            viewHolder.tvCatagory.setVisibility(View.VISIBLE);
            viewHolder.tvCatagory.setText(cityModel.getSortLetters());

        } else {
            viewHolder.tvCatagory.setVisibility(View.GONE);
        }
        viewHolder.tvCityName.setText(this.cities.get(position).getName());

        return convertView;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    @Override
    public int getSectionForPosition(int position) {
        // The section is the char value of the first sort letter, so "B" gives 66; an empty sort
        // string throws StringIndexOutOfBoundsException.
        return cities.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        // Returns the first index whose upper-cased first letter equals the code. It returns -1
        // when no city matches, which never equals a real position in getView.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = cities.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    static class ViewHolder {
        @Bind(R.id.tv_catagory)
        TextView tvCatagory;
        @Bind(R.id.tv_city_name)
        TextView tvCityName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
