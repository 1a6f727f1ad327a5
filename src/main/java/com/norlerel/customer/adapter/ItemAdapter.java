/*
 * Declares the contract for a generic list adapter over items of type T. It covers edits to the
 * backing list, view holder creation and binding chosen by view type, and attach, recycle and
 * detach hooks for holders. Click and long-click callbacks receive the adapter, the clicked view,
 * the item and its position.
 */
package com.norlerel.customer.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;
import java.util.List;

public interface ItemAdapter<T> {

    void add(T item);
    int indexOf(T item);
    void addItems(T... items);
    void addAll(Collection<? extends T> items);
    boolean contains(T item);
    void clear();
    boolean isEmpty();
    int getItemCount();
    int getDataCount();
    T getItem(int pos);
    List<T> getItems();
    void insertItem(int pos, T item);
    void moveItem(int fromPosition, int toPosition);
    void removeItem(T item);

    void removeItemAt(int pos);
    void setClickCallback(ItemClickCallback<T> callback);
    void setLongClickCallback(ItemLongClickCallback<T> callback);

    AdapterViewHolder holderForView(View child, int viewType);
    AdapterViewHolder createItemHolder(ViewGroup parent, int viewType);
    View createItemView(ViewGroup parent, int viewType);

    void bindHolder(AdapterViewHolder holder, int position);
    int getItemViewType(int position);
    /**
     * The annotation marks the returned int as a layout resource id, so lint can check what
     * implementations return.
     */
    @android.support.annotation.LayoutRes
    int getLayoutResId(int viewType);
    Class<? extends AdapterViewHolder<? extends T>> getHolderClass(int viewType);

    void attachHolder(AdapterViewHolder holder);
    void recycleHolder(AdapterViewHolder holder);
    void detachHolder(AdapterViewHolder holder);

    /**
     * Both callback interfaces pass the adapter back, so one callback instance can tell which
     * adapter an event came from.
     */
    interface ItemClickCallback<T> {
        void onItemClick(ItemAdapter<T> adapter, View view, T item, int position);
    }
    interface ItemLongClickCallback<T> {
        void onItemLongClick(ItemAdapter<T> adapter, View view, T item, int position);
    }
}
