package com.norlerel.customer.easemob.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.norlerel.customer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji grid: each item is the name of a SmileUtils field and of its drawable; the last one,
 * "delete_expression", deletes backwards.
 */
public class ExpressionAdapter extends ArrayAdapter<String> {

    public ExpressionAdapter(Context context) {
        super(context, R.layout.row_expression, names());
    }

    private static List<String> names() {
        List<String> names = new ArrayList<String>();
        // ee_1 to ee_13; each name must match both a SmileUtils field and a drawable.
        for (int i = 1; i <= 13; i++)
            names.add("ee_" + i);
        // The click listeners compare this item with the literal by reference.
        names.add("delete_expression");
        return names;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = View.inflate(getContext(), R.layout.row_expression, null);
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_expression);
        // The drawable is looked up by name, so renaming one breaks its cell.
        image.setImageResource(getContext().getResources().getIdentifier(getItem(position), "drawable", getContext().getPackageName()));
        return convertView;
    }
}
