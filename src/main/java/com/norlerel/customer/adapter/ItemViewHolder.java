/*
 * RecyclerView view holder that registers itself as the click and long-click listener of its item
 * view. It forwards each event, with the holder's layout position at the time of the event, to
 * optional listener interfaces given at construction.
 */
package com.norlerel.customer.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;
    public ItemViewHolder(View view,OnItemClickListener clickListener,OnItemLongClickListener longClickListener) {
        super(view);
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }
    @Override
    public void onClick(View v) {
        if(clickListener!=null) clickListener.onItemClick(v,getLayoutPosition());
    }
    @Override
    public boolean onLongClick(View v) {
        if(longClickListener!=null) longClickListener.onItemLongClick(v,getLayoutPosition());
        // The long press is reported as handled even when no listener is set, so it never also
        // triggers onClick.
        return true;
    }
    public interface OnItemClickListener {
        void onItemClick(View view,int position);
    }
    public interface OnItemLongClickListener {
        void onItemLongClick(View view,int position);
    }
}
