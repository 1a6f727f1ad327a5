/*
 * RecyclerView adapter that keeps its items in a RecyclerItemManager and builds rows from a layout
 * id and an AdapterViewHolder subclass. A row is made by createItemHolder, which takes its layout
 * through getLayoutResId, getLayoutId and getItemLayoutId, and its holder class through
 * getHolderClass and getViewHolderClass. Subclasses can override either chain per view type.
 * Binding passes the item, its position, the item count and the selectable flag to the holder,
 * then attaches the click callbacks. Each list edit changes the manager first and then sends the
 * matching notification, unless notifications are turned off.
 */
package com.norlerel.customer.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;
import java.util.List;

public class MultiTypeAdapter<T> extends RecyclerView.Adapter implements ItemAdapter<T> {
    public static final int NO_TYPE = -1;
    protected static final int DEFAULT_TYPE = 0;
    protected static final int ITEM_TYPE = 1;

    private final RecyclerItemManager<T> dataManager;
    private boolean selectable = false;
    /**
     * When false, edits change the data without notifying, and the caller must notify the list,
     * for example with notifyDataSetChanged, before it draws again.
     */
    private boolean notifyEnabled = true;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        attachHolder((AdapterViewHolder)holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((AdapterViewHolder)holder, position);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        detachHolder((AdapterViewHolder)holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((AdapterViewHolder)holder);
    }

    public MultiTypeAdapter(int layoutResourceId, Class<? extends AdapterViewHolder<? extends T>> holderClass,
                            List<T> modelData) {
        dataManager = new RecyclerItemManager<T>(layoutResourceId, holderClass, modelData);
    }

    public MultiTypeAdapter(List<T> modelData) {
        // Layout id 0 counts as missing in createItemView, so this adapter needs a subclass that
        // overrides getLayoutId or getItemLayoutId.
        this(DEFAULT_TYPE, null, modelData);
    }

    public void setNotifyEnabled(boolean enableNotify) {
        notifyEnabled = enableNotify;
    }

    @Override
    public void setClickCallback(ItemClickCallback<T> clickCallback) {
        dataManager.setClickCallback(clickCallback);
    }

    public void setOnItemClickListener(ItemClickCallback<T> clickCallback) {
        setClickCallback(clickCallback);
    }

    @Override
    public void setLongClickCallback(ItemLongClickCallback<T> longClickCallback) {
        dataManager.setLongClickCallback(longClickCallback);
    }

    @Override
    public boolean contains(T item) {
        return dataManager.contains(item);
    }

    @Override
    public int indexOf(T item) {
        return dataManager.indexOf(item);
    }

    @Override
    public void addAll(Collection<? extends T> collection) {
        int startPos = dataManager.addAll(collection);
        if(notifyEnabled) {
            // The inserted range starts at the index the manager returns and spans the
            // collection's size.
            notifyItemRangeInserted(startPos, collection.size());
        }
    }

    @Override
    public void addItems(T... items) {
        int startPos = dataManager.addItems(items);
        if(notifyEnabled) {
            notifyItemRangeInserted(startPos, items.length);
        }
    }

    @Override
    public void add(T item) {
        int insertPos = dataManager.add(item);
        if(notifyEnabled) {
            notifyItemInserted(insertPos);
        }
    }

    @Override
    public void insertItem(int pos, T item) {
        dataManager.insert(pos, item);
        if(notifyEnabled) {
            notifyItemInserted(pos);
        }
    }

    @Override
    public void removeItemAt(int pos) {
        T removedItem = dataManager.remove(pos);
        // A null return from the manager sends no notification.
        if(notifyEnabled && removedItem != null) {
            notifyItemRemoved(pos);
        }
    }

    @Override
    public void removeItem(T item) {
        int pos = dataManager.removeItem(item);
        // A negative position means the item was not found, so nothing is notified.
        if(notifyEnabled && pos >= 0) {
            notifyItemRemoved(pos);
        }
    }

    @Override
    public void moveItem(int fromPos, int toPos) {
        dataManager.move(fromPos, toPos);
        // Unlike the other edits, this notifies whether or not notifyEnabled is set.
        notifyItemMoved(fromPos, toPos);
    }

    @Override
    public void clear() {
        int oldCount = dataManager.clear();
        if(notifyEnabled) {
            // Removals go one index at a time from the last down, so each index is still valid
            // when reported; clearing 3 items notifies 2, 1, then 0.
            for (int i = oldCount - 1; i >= 0; i--) {
                notifyItemRemoved(i);
            }
        }
    }

    @Override
    public boolean isEmpty() {
        return dataManager.isEmpty();
    }

    @Override
    public int getDataCount() {
        return dataManager.size();
    }

    @Override
    public List<T> getItems() {
        return dataManager.getItems();
    }

    @Override
    public T getItem(int position) {
        return dataManager.getItem(position);
    }

    @Override
    public AdapterViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = createItemView(parent, viewType);
        return holderForView(view, viewType);
    }

    @Override
    public void bindHolder(AdapterViewHolder holder, int pos) {
        // The holder receives the item count, so its lastPosition becomes count minus one.
        holder.bindData(dataManager.getItem(pos), pos, dataManager.size(), selectable);
        dataManager.bindClickListener(this, holder);
        dataManager.bindLongClickListener(this, holder);
    }

    @Override
    public void attachHolder(AdapterViewHolder holder) {
        // The default adapter hook runs before the holder's own hook; the same order holds for
        // detach and recycle.
        super.onViewAttachedToWindow(holder);
        holder.onViewAttached();
    }

    @Override
    public void detachHolder(AdapterViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onViewDetached();
    }

    @Override
    public void recycleHolder(AdapterViewHolder holder) {
        super.onViewRecycled(holder);
        holder.onViewRecycled();
    }

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    @Override
    public AdapterViewHolder holderForView(View view, int viewType) {
        Class holderClass = getHolderClass(viewType);
        if(holderClass == null) {
            // A missing holder class is reported through the manager; null is returned only if
            // that call comes back.
            dataManager.throwMissingHolder(viewType);
            return null;
        }
        return dataManager.createViewHolder(view, holderClass, this);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        int layoutId = getLayoutResId(viewType);
        if(layoutId == 0) {
            // A layout id of 0 counts as no layout for this view type.
            dataManager.throwMissingLayout(viewType);
            return null;
        }
        return dataManager.inflateItemView(parent, layoutId);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return getLayoutId(viewType);
    }

    /**
     * Subclasses give their row layout under this name or getItemLayoutId.
     */
    public int getLayoutId(int viewType) {
        return getItemLayoutId(viewType);
    }

    public int getItemLayoutId(int viewType) {
        return dataManager.getLayoutId();
    }

    @Override
    public Class<? extends AdapterViewHolder<? extends T>> getHolderClass(int viewType) {
        return getViewHolderClass(viewType);
    }

    public Class<? extends AdapterViewHolder<? extends T>> getViewHolderClass(int viewType) {
        return dataManager.getHolderClass();
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        // Turning selection off refreshes every row so holders rebind with isSelectable false;
        // turning it on takes effect only at each row's next bind.
        if(!this.selectable) {
            notifyDataSetChanged();
        }
    }
}
