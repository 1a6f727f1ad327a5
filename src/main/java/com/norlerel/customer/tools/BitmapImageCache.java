package com.norlerel.customer.tools;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * LRU cache(least recently used) for bitmaps
 * use it for loading image for imageloader
 */
public class BitmapImageCache implements ImageLoader.ImageCache {

	private LruCache<String, Bitmap> cache;

	/**
	 * The limit 2*1024*1024*4 = 8,388,608 is in bytes, because BitmapLruCache measures each entry
	 * in bytes.
	 */
	public BitmapImageCache() {
		super();
		//init this cache with 8 MB max size
		cache = new BitmapLruCache(this,2*1024*1024*4);
	}


	@Override
	public Bitmap getBitmap(String url) {
		return cache.get(url);
	}


	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		cache.put(url, bitmap);
	}
	
	
}
