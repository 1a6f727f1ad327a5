/*
 * Builds plain TextViews in code instead of inflating a layout, so the resource id 0 passed to
 * super is never used. It keeps one selected position and a text size that are applied on every
 * bind. Each row carries its position as a tag, and the adapter is its click listener, so onClick
 * recovers the position, redraws the highlight and then calls the outside listener.
 */
package com.norlerel.customer.easemob.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * Text rows of a filter panel; the selected row shows the selected background, the others the
 * normal one. A click selects the row and then reports it.
 */
public class TextAdapter extends ArrayAdapter<String> implements View.OnClickListener {
    private final int selectedRes;
    private final int normalRes;
    private float textSize = 15;
    /**
     * -1 means no row is selected, since no position equals it.
     */
    private int selectedPosition = -1;
    private OnItemClickListener listener;

    public TextAdapter(Context context, String[] items, int selectedRes, int normalRes) {
        this(context, Arrays.asList(items), selectedRes, normalRes);
    }

    public TextAdapter(Context context, List<String> items, int selectedRes, int normalRes) {
        super(context, 0, items);
        this.selectedRes = selectedRes;
        this.normalRes = normalRes;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * Only stores the position; the highlight moves at the next redraw.
     */
    public void setSelectedPositionNoNotify(int position) {
        selectedPosition = position;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new TextView(getContext());
            // 12 dp converted to pixels; at a density of 2.0 this is 24 px.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext().getResources().getDisplayMetrics());
            view.setPadding(padding, padding, padding, padding);
            view.setGravity(Gravity.CENTER_VERTICAL);
        }
        // Size, background, tag and listener are set on every bind, because a recycled view may
        // carry another row's state.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setText(getItem(position));
        view.setBackgroundResource(position == selectedPosition ? selectedRes : normalRes);
        view.setTag(position);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        selectedPosition = position;
        // Redrawn before the callback, so the new highlight is already requested when the listener
        // runs.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
