/*
 * Holds the item list, default layout id and default holder class behind an ItemAdapter, and does
 * the work an adapter delegates to it. That work covers list edits that return the positions or
 * counts needed for change notifications, layout inflation, reflective holder construction and
 * click wiring. Binding attaches ItemClickListener and ItemLongClickListener instances, which call
 * dispatchClick and dispatchLongClick here to pass the holder's data and position to the stored
 * callbacks. A callback set after a holder is bound takes effect for that holder only on its next
 * bind.
 */
package com.norlerel.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 用于管理adapter所需要处理的各个事件及方法，点击事件、长按事件、ViewHolder处理等。
 */
class RecyclerItemManager<T> {
    /**
     * A list passed in is stored as given, so the caller and this manager mutate the same
     * instance; a null list becomes an empty ArrayList.
     */
    private final List<T> items;
    private final int layoutId;
    private final Class<? extends AdapterViewHolder<? extends T>> holderClass;
    private ItemAdapter.ItemClickCallback<T> clickCallback;
    private ItemAdapter.ItemLongClickCallback<T> longClickCallback;

    RecyclerItemManager(T... items) {
        // Varargs are wrapped in a new ArrayList because Arrays.asList is fixed-size and would
        // reject add and remove.
        this(new ArrayList<>(Arrays.asList(items)));
    }

    RecyclerItemManager(List<T> items) {
        this(0, null, items);
    }

    RecyclerItemManager(int layoutId, Class<? extends AdapterViewHolder<? extends T>> holderClass, T... items) {
        this(layoutId, holderClass, new ArrayList<>(Arrays.asList(items)));
    }

    RecyclerItemManager(int layoutId, Class<? extends AdapterViewHolder<? extends T>> holderClass, List<T> items) {
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
        this.holderClass = holderClass;
        this.layoutId = layoutId;
    }

    void setLongClickCallback(ItemAdapter.ItemLongClickCallback<T> callback) {
        this.longClickCallback = callback;
    }

    void setClickCallback(ItemAdapter.ItemClickCallback<T> callback) {
        this.clickCallback = callback;
    }

    boolean contains(T item) {
        return items.contains(item);
    }

    int indexOf(T item) {
        return items.indexOf(item);
    }

    int addAll(Collection<? extends T> items) {
        // Returns the index where the new items start; adding two items to a list of three returns
        // 3, so the inserted range is 3 to 4.
        int posStart = this.items.size();
        this.items.addAll(items);
        return posStart;
    }

    int addItems(T... items) {
        int posStart = this.items.size();
        Collections.addAll(this.items, items);
        return posStart;
    }

    int add(T item) {
        int posStart = this.items.size();
        this.items.add(item);
        return posStart;
    }

    int insert(int pos, T item) {
        items.add(pos, item);
        return pos;
    }

    T remove(int pos) {
        return items.remove(pos);
    }

    /**
     * Returns the removed position, or -1 when the item is absent or the removed element was null.
     */
    int removeItem(T item) {
        int pos = items.indexOf(item);
        if (pos >= 0) {
            T temp = remove(pos);
            return temp == null ? -1 : pos;
        }
        return -1;
    }

    /**
     * Removes first and then reinserts, so toPosition indexes the shortened list: moving 0 to 2 in
     * [A, B, C, D] gives [B, C, A, D].
     */
    void move(int fromPosition, int toPosition) {
        T t = this.items.remove(fromPosition);
        this.items.add(toPosition, t);
    }

    int clear() {
        int amount = this.items.size();
        this.items.clear();
        return amount;
    }

    boolean isEmpty() {
        return size() == 0;
    }

    int size() {
        return this.items.size();
    }

    /**
     * Returns the live list rather than a copy, so edits made through it return no positions for
     * notification.
     */
    List<T> getItems() {
        return items;
    }

    T getItem(int pos) {
        return items.get(pos);
    }

    /**
     * Inflates without attaching, so the parent's layout params apply while adding the view is
     * left to the caller; returns null when parent or its context is null.
     */
    View inflateItemView(ViewGroup parent, int layoutRes) {
        Context context;
        if (parent != null && (context = parent.getContext()) != null) {
            return LayoutInflater.from(context).inflate(layoutRes, parent, false);
        }
        return null;
    }

    int getLayoutId() {
        return this.layoutId;
    }

    Class<? extends AdapterViewHolder<? extends T>> getHolderClass() {
        return holderClass;
    }

    /**
     * True only when both arrays are non-null and equal in length, and each types[i] is from[i] or
     * a subtype of it; for a (View) constructor checked against {View}, the result is true.
     */
    static boolean isAssignable(Class<?>[] types, Class<?>... from) {
        if (types != null && from != null && types.length == from.length) {
            for (int i = 0; i < types.length; i++) {
                if (!from[i].isAssignableFrom(types[i])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * A new listener is created on each bind; otherwise any earlier listener is cleared and the
     * view made unclickable, so a recycled view keeps no old handler.
     */
    void bindClickListener(ItemAdapter<T> adapter, AdapterViewHolder holder) {
        View itemView = holder.getItemView();
        if (holder.isClickable() && clickCallback != null) {
            itemView.setOnClickListener(new ItemClickListener(this, adapter, holder));
        } else {
            itemView.setOnClickListener(null);
            itemView.setClickable(false);
        }
    }

    void bindLongClickListener(ItemAdapter<T> adapter, AdapterViewHolder holder) {
        View itemView = holder.getItemView();
        if (holder.isLongClickable() && longClickCallback != null) {
            itemView.setOnLongClickListener(new ItemLongClickListener(this, adapter, holder));
        } else {
            itemView.setOnLongClickListener(null);
            itemView.setLongClickable(false);
        }
    }

    <T extends AdapterViewHolder> AdapterViewHolder createViewHolder(View view, Class<T> cs, ItemAdapter adapter) {
        // Uses the first declared constructor, in reflection order, that takes (View) or
        // (ItemAdapter, View). A failing call is rethrown as RuntimeException, and if no
        // constructor matches, IllegalArgumentException is thrown.
        Constructor<?>[] constructors = cs.getDeclaredConstructors();
        if (constructors == null) {
            throw new IllegalArgumentException("Impossible to found a constructor for " + cs.getSimpleName());
        }
        for (Constructor ctr : constructors) {
            Class[] ctrParams = ctr.getParameterTypes();
            if (ctrParams != null) {
                try {
                    if (isAssignable(ctrParams, View.class)) {
                        return (AdapterViewHolder) ctr.newInstance(view);
                    } else if (isAssignable(ctrParams, ItemAdapter.class, View.class)) {
                        return (AdapterViewHolder) ctr.newInstance(adapter, view);
                    }
                } catch (Exception e) {
                    throw new RuntimeException("Impossible to instantiate " + cs.getSimpleName(), e);
                }
            }
        }
        throw new IllegalArgumentException("Impossible to found a constructor with a view for " + cs.getSimpleName());
    }

    void throwMissingLayout(int viewType) {
        throw new IllegalArgumentException("No default layout found for the view type '" + viewType + "'.");
    }

    void throwMissingHolder(int viewType) {
        throw new IllegalArgumentException("You must supply a view holder class for the element for view type " + viewType);
    }

    @SuppressWarnings("WeakerAccess")
    final void dispatchClick(ItemAdapter<T> adapter, AdapterViewHolder holder) {
        // Does nothing when no callback is set; otherwise casts the holder's data to T without a
        // check and reports it with the item view and getPosition.
        if (clickCallback != null) {
            T data = (T) holder.getData();
            //noinspection unchecked
            clickCallback.onItemClick(adapter, holder.getItemView(), data, holder.getPosition());
        }
    }

    @SuppressWarnings("WeakerAccess")
    final void dispatchLongClick(ItemAdapter<T> adapter, AdapterViewHolder holder) {
        if (longClickCallback != null) {
            //noinspection unchecked
            longClickCallback.onItemLongClick(adapter, holder.getItemView(), (T) holder.getData(), holder.getPosition());
        }
    }
}
