package com.lordator.truck.custom.common.net;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.lordator.truck.custom.R;

/**
 * Loads images by URL into views with Volley's ImageLoader, on RequestManager's queue, with a
 * memory cache. The view shows the default portrait while loading and when loading fails.
 */
public class ImageManager {
	private static final int DEFAULT_IMAGE = R.drawable.head_portrait_driver;

	private static ImageLoader sImageLoader;

	/**
	 * The one ImageLoader of the app (also used by list adapters for NetworkImageView).
	 */
	public static synchronized ImageLoader getImageLoader() {
		if (sImageLoader == null) {
			sImageLoader = new ImageLoader(RequestManager.getInstance().getRequestQueue(), new BitmapCache());
		}
		return sImageLoader;
	}

	/**
	 * Must be called on the main thread.
	 */
	public static void loadImage(String url, ImageView view) {
		if (TextUtils.isEmpty(url)) {
			view.setImageResource(DEFAULT_IMAGE);
			return;
		}
		getImageLoader().get(url, ImageLoader.getImageListener(view, DEFAULT_IMAGE, DEFAULT_IMAGE));
	}

	/**
	 * Keeps decoded bitmaps up to an eighth of the heap.
	 */
	private static class BitmapCache implements ImageLoader.ImageCache {
		private final LruCache<String, Bitmap> mCache;

		BitmapCache() {
			int maxSize = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE);
			mCache = new LruCache<String, Bitmap>(maxSize) {
				@Override
				protected int sizeOf(String key, Bitmap bitmap) {
					return bitmap.getRowBytes() * bitmap.getHeight();
				}
			};
		}

		@Override
		public Bitmap getBitmap(String url) {
			return mCache.get(url);
		}

		@Override
		public void putBitmap(String url, Bitmap bitmap) {
			mCache.put(url, bitmap);
		}
	}
}
