/*
 * Abstract RecyclerView holder that stores the bound item, its position and the list's last index,
 * then hands the item to a subclass's own bindData. Views are looked up through a ViewHolderCache
 * made once in the constructor, and every setter helper (text, colour, image, visibility, tags)
 * reaches its view through findView on that cache. The public bindData(Object, int, int, boolean)
 * must run before getData, getLastPosition or isSelectable return anything meaningful. The attach,
 * detach and recycle hooks do nothing here and exist for subclasses to override.
 */
package com.norlerel.customer.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AdapterViewHolder<T> extends RecyclerView.ViewHolder {
    private T data;
    /**
     * Starts at -1 until bindData sets it, so getItemPosition gives -1 for a holder that was never
     * bound and has no adapter position.
     */
    private int position = -1;
    private int lastPosition;
    private final ViewHolderCache viewHelper;
    private boolean selectable;

    public AdapterViewHolder(View itemView) {
        super(itemView);
        // createViewHelper runs from this constructor, so an override of it runs before the
        // subclass's own fields are initialised.
        this.viewHelper = this.createViewHelper(itemView);
    }

    ViewHolderCache createViewHelper(View view) {
        return new ViewHolderCache(view);
    }

    public void bindData(Object data, int position, int dataSize, boolean selectable) {
        // The cast is unchecked under erasure, so an item of the wrong type only fails where the
        // subclass uses it as T.
        this.data = (T) data;
        this.position = position;
        // A list of 10 items gives lastPosition 9, and an empty list gives -1.
        this.lastPosition = dataSize - 1;
        this.selectable = selectable;
        Context context = this.viewHelper.getRootView().getContext();
        // bindData runs after every field is set, so it can use getItemPosition, getLastPosition
        // and isSelectable.
        this.bindData(context, this.data);
    }

    protected abstract void bindData(Context context, T item);

    public int getLastPosition() {
        return this.lastPosition;
    }

    public T getData() {
        return this.data;
    }

    // Falls back to the bound position while the holder has no current position.
    public int getItemPosition() {
        int currentPosition = getAdapterPosition();
        return currentPosition == RecyclerView.NO_POSITION ? position : currentPosition;
    }

    public View getItemView() {
        return this.viewHelper.getRootView();
    }

    public Context getContext() {
        return this.viewHelper.getRootView().getContext();
    }

    public Resources getResources() {
        return this.viewHelper.getRootView().getResources();
    }

    public void onViewAttached() {
    }

    public void onViewDetached() {
    }

    public void onViewRecycled() {
    }

    public boolean isClickable() {
        return true;
    }

    public boolean isLongClickable() {
        return true;
    }

    public void clearViewCache() {
        this.viewHelper.clearCache();
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void removeView(int viewId) {
        this.viewHelper.removeCachedView(viewId);
    }

    public void removeView(int containerId, int viewId) {
        this.viewHelper.removeCachedView(containerId, viewId);
    }


    public <T extends View> T findChildView(int viewId, int subViewId) {
        return this.viewHelper.findCachedViewById(viewId, subViewId);
    }

    public <T extends View> T findView(int viewId) {
        return this.viewHelper.findViewById(viewId);
    }


    public void setText(int textViewId, String text) {
        ((TextView)this.findView(textViewId)).setText(text);
    }


    public void setBackgroundColor(int viewId, int color) {
        this.findView(viewId).setBackgroundColor(color);
    }

    public void setSpannedText(int textViewId, Spanned spanned) {
        ((TextView)this.findView(textViewId)).setText(spanned);
    }

    public void setTextColor(int textViewId, int color) {
        ((TextView)this.findView(textViewId)).setTextColor(color);
    }

    public void setImageResource(int imageViewId, int resId) {
        ((ImageView)this.findView(imageViewId)).setImageResource(resId);
    }

    public void setImageDrawable(int imageViewId, Drawable drawable) {
        // A null drawable leaves the current image in place instead of clearing it.
        if(drawable != null) {
            ((ImageView)this.findView(imageViewId)).setImageDrawable(drawable);
        }
    }

    public void setVisible(int viewId, boolean visible) {
        // Hidden views use GONE, so they take no layout space.
        this.findView(viewId).setVisibility(visible?View.VISIBLE:View.GONE);
    }

    public void setTag(int viewId, Object object) {
        this.findView(viewId).setTag(object);
    }

    public void setTagWithKey(int viewId, int key, Object object) {
        this.findView(viewId).setTag(key, object);
    }
}
