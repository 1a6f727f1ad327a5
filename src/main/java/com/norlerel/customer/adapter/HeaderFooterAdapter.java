/*
 * Wraps another RecyclerView adapter, placing fixed header views before its items and footer views
 * after them, and forwards creation and binding of the middle range to the wrapped adapter.
 * Positions run headers, then wrapped items, then footers, and view types are split into separate
 * ranges near Integer.MIN_VALUE so the three kinds never share a type. A HeaderFooterObserver
 * registered on the wrapped adapter relays its change events shifted by the header count.
 * addHeaderView and addFooterView send no notification themselves.
 */
package com.norlerel.customer.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header types start at Integer.MIN_VALUE, footer types 10 above it and wrapped types 20 above
     * it, leaving ten types each for headers and footers before the next range begins.
     */
    private static final int HEADER_TYPE_BASE = -2147483648;
    private static final int FOOTER_TYPE_BASE = -2147483638;
    private static final int ADAPTER_TYPE_BASE = -2147483628;
    /**
     * Each distinct wrapped adapter class gets its own block of 100 types: the first class starts
     * at ADAPTER_TYPE_BASE, the second at ADAPTER_TYPE_BASE + 100.
     */
    private static final int TYPE_STEP = 100;
    private RecyclerView.Adapter wrappedAdapter;
    private RecyclerView.AdapterDataObserver dataObserver = new HeaderFooterObserver(this);
    private List<View> headers = new ArrayList();
    private List<View> footers = new ArrayList();
    private Map<Class, Integer> typeOffsets = new HashMap();

    public HeaderFooterAdapter(RecyclerView.Adapter adapter) {
        this.attachAdapter(adapter);
    }

    public void setWrappedAdapter(RecyclerView.Adapter adapter) {
        // The swap is reported as the old items removed and the new ones inserted, both ranges
        // starting right after the headers.
        if(this.wrappedAdapter != null && this.wrappedAdapter.getItemCount() > 0) {
            this.notifyItemRangeRemoved(this.getHeaderCount(), this.wrappedAdapter.getItemCount());
        }

        this.attachAdapter(adapter);
        this.notifyItemRangeInserted(this.getHeaderCount(), this.wrappedAdapter.getItemCount());
    }

    // Headers, wrapped items and footers use separate view type ranges.
    @Override
    public int getItemViewType(int position) {
        int headerCount = this.getHeaderCount();
        int type;
        if(position < headerCount) {
            // With 2 headers, 3 wrapped items and 1 footer, positions 0-1 get MIN_VALUE and
            // MIN_VALUE+1, positions 2-4 get the offset plus the wrapped types of items 0-2, and
            // position 5 gets FOOTER_TYPE_BASE.
            type = HEADER_TYPE_BASE + position;
        } else {
            int adapterCount = this.wrappedAdapter.getItemCount();
            if(position < headerCount + adapterCount) {
                int offset = this.getAdapterTypeOffset();
                type = offset + this.wrappedAdapter.getItemViewType(position - headerCount);
            } else {
                type = FOOTER_TYPE_BASE + position - headerCount - adapterCount;
            }
        }

        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header types are checked first, because they also pass the footer test. Any other
        // type belongs to the wrapped adapter and has its offset removed.
        return viewType < this.getHeaderCount() + HEADER_TYPE_BASE?new HeaderFooterAdapter.FixedViewHolder(this.headers.get(viewType - HEADER_TYPE_BASE)):(viewType < this.getFooterCount() + FOOTER_TYPE_BASE?new HeaderFooterAdapter.FixedViewHolder(this.footers.get(viewType - FOOTER_TYPE_BASE)):this.wrappedAdapter.onCreateViewHolder(parent, viewType - this.getAdapterTypeOffset()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int offset = this.getHeaderCount();
        // Only the wrapped range is bound; header and footer holders show their views exactly as
        // added.
        if(position >= offset && position < offset + this.wrappedAdapter.getItemCount()) {
            this.wrappedAdapter.onBindViewHolder(holder, position - offset);
        }

    }

    public void addHeaderView(View header) {
        this.headers.add(header);
    }

    public void addFooterView(View footer) {
        this.footers.add(footer);
    }

    public void setFooterVisibility(int visibility) {
        // Affects only the first footer, and ArrayList.get(0) throws if no footer has been added.
        this.footers.get(0).setVisibility(visibility);
    }

    @Override
    public int getItemCount() {
        return this.getHeaderCount() + this.getFooterCount() + this.getWrappedItemCount();
    }

    public int getWrappedItemCount() {
        return this.wrappedAdapter.getItemCount();
    }

    public int getHeaderCount() {
        return this.headers.size();
    }

    public int getFooterCount() {
        return this.footers.size();
    }

    private void attachAdapter(RecyclerView.Adapter adapter) {
        if(this.wrappedAdapter != null) {
            // The observer moves from the old adapter to the new one, so only events from the
            // current adapter are relayed.
            this.wrappedAdapter.unregisterAdapterDataObserver(this.dataObserver);
        }

        this.wrappedAdapter = adapter;
        Class adapterClass = this.wrappedAdapter.getClass();
        // An offset is reserved once per class, so switching back to a class seen before reuses
        // its earlier type block.
        if(!this.typeOffsets.containsKey(adapterClass)) {
            this.putTypeOffset(adapterClass);
        }

        this.wrappedAdapter.registerAdapterDataObserver(this.dataObserver);
    }

    private void putTypeOffset(Class adapterClass) {
        this.typeOffsets.put(adapterClass, Integer.valueOf(ADAPTER_TYPE_BASE + this.typeOffsets.size() * TYPE_STEP));
    }

    private int getAdapterTypeOffset() {
        return this.typeOffsets.get(this.wrappedAdapter.getClass()).intValue();
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        public FixedViewHolder(View itemView) {
            super(itemView);
        }
    }


}
