package com.norlerel.customer.tools;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * LRU cache for {@link Bitmap}s, used by {@link BitmapImageCache}.
 */
class BitmapLruCache extends LruCache<String, Bitmap> {

	final BitmapImageCache owner;

	/**
	 * Constructor
	 * @param owner
	 * @param maxSize
	 */
	BitmapLruCache(BitmapImageCache owner,int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmapSize(key, bitmap);
    }

    /** 
     * define the size of the bitmap in memory
     * */
    protected int bitmapSize(String key, Bitmap bitmap) {
        // Bytes per row times rows is the pixel byte count. It must use the same unit as maxSize.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
