/*
 * Caches views found by id under a root view, grouped by container id, where 0 stands for the root
 * itself. A lookup first checks the container's group, and for container 0 it also checks every
 * other group. Only on a miss does it search the view tree, below the container view for a nonzero
 * container, and then cache what it found. A cached view is returned even if it has since left the
 * tree, until it is removed or clearCache runs.
 */
package com.norlerel.customer.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewHolderCache {
    private final View rootView;
    private SparseArray<SparseArray<View>> viewCache = new SparseArray<>();

    public ViewHolderCache(View rootView) {
        this.rootView = rootView;
    }

    public View getRootView() {
        return rootView;
    }

    public void clearCache() {
        viewCache.clear();
    }

    public void removeCachedView(int viewId) {
        removeCachedView(0, viewId);
    }

    public void removeCachedView(int container, int viewId) {
        SparseArray<View> cache = viewCache.get(container);
        if (cache != null) {
            cache.remove(viewId);
        }
    }

    public <T extends View> T findViewById(int viewId) {
        return cast(findCachedViewById(0, viewId));
    }

    public <T extends View> T findCachedViewById(int container, int viewId) {
        View view = getCachedView(container, viewId);
        if (view == null) {
            view = findViewInParent(container, viewId);
            if (view != null) {
                cacheView(container, viewId, view);
            }
        }
        return cast(view);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T cast(View view) {
        return (T) view;
    }

    private void cacheView(int container, int viewId, View view) {
        SparseArray<View> cache = viewCache.get(container);
        if (cache == null) {
            cache = new SparseArray<>();
            viewCache.put(container, cache);
        }
        cache.put(viewId, view);
    }

    private View findViewInParent(int container, int viewId) {
        if (container == 0) {
            return rootView.findViewById(viewId);
        } else {
            // The container view is resolved through the root-level lookup, so it is cached as
            // well.
            View parent = findViewById(container);
            return parent != null ? parent.findViewById(viewId) : null;
        }
    }

    private View getCachedView(int container, int viewId) {
        SparseArray<View> cache = viewCache.get(container);
        if (cache != null) {
            View view = cache.get(viewId);
            if (view != null) {
                return view;
            } else {
                // Clears a null entry for the id before falling through.
                cache.remove(viewId);
            }
        }
        // A nonzero container never consults other groups; container 0 may return a view already
        // cached under any container.
        return container != 0 ? null : findCachedInGroups(viewId);
    }

    private View findCachedInGroups(int viewId) {
        for (int i = 0; i < viewCache.size(); i++) {
            int key = viewCache.keyAt(i);
            // Group 0 is skipped, and since getCachedView then gets a nonzero key, it cannot
            // recurse back here.
            if (key != 0) {
                View view = getCachedView(key, viewId);
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
    }
}
