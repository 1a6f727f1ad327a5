/*
 * Relays data events from the wrapped adapter to its HeaderFooterAdapter, adding the header count
 * to each position so the events point at the outer list.
 */
package com.norlerel.customer.adapter;

import android.support.v7.widget.RecyclerView;

class HeaderFooterObserver extends RecyclerView.AdapterDataObserver {
    final HeaderFooterAdapter headerAdapter;

    HeaderFooterObserver(HeaderFooterAdapter headerAdapter) {
        this.headerAdapter = headerAdapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        this.headerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        // With 2 headers, a change at wrapped position 0 is reported at outer position 2.
        this.headerAdapter.notifyItemRangeChanged(this.headerAdapter.getHeaderCount() + positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        this.headerAdapter.notifyItemRangeInserted(this.headerAdapter.getHeaderCount() + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        this.headerAdapter.notifyItemRangeRemoved(this.headerAdapter.getHeaderCount() + positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        int offset = this.headerAdapter.getHeaderCount();
        // A move is reported as a change across the whole span it touches: moving 1 item from 5 to
        // 2 with 2 headers marks 4 items from position 4 as changed.
        this.headerAdapter.notifyItemRangeChanged(Math.min(fromPosition, toPosition) + offset, Math.abs(toPosition - fromPosition) + itemCount);
    }
}
