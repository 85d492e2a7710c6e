/*
 * Process-wide singleton that owns one Volley RequestQueue and an ImageLoader with an in-memory
 * bitmap cache. Callers get it through getInstance, then submit with addToRequestQueue, which tags
 * each request and sets its retry policy before queueing it. The tag later lets
 * cancelPendingRequests drop requests as a group. destroy only clears the static reference, so the
 * next getInstance builds a fresh queue and cache.
 */
package com.eltetix.sdk.services;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

import com.android.volley.toolbox.Volley;



public class ApiManager {
    private static ApiManager mInstance;

    private RequestQueue mRequestQueue;
    private final ImageLoader mImageLoader;
    private final Context mContext;

    private ApiManager(Context context) {
        // Must be set before getRequestQueue runs, because that method reads mContext to build the
        // queue.
        mContext = context;
        mRequestQueue = getRequestQueue();

        // bitmap cache of the image loader
        ImageLoader.ImageCache cache = new ImageLoader.ImageCache() {
            // With the default sizeOf each entry counts as one, so this keeps 20 bitmaps whatever
            // their byte size.
            private final LruCache<String, Bitmap> cache = new LruCache<>(20);

            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        };

        mImageLoader = new ImageLoader(mRequestQueue, cache);
    }

    /**
     * The first caller's context is kept for the instance's lifetime; contexts passed later are
     * ignored.
     */
    public static synchronized ApiManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ApiManager(context);
        }
        return mInstance;
    }

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mContext.getApplicationContext());
        }
        return mRequestQueue;
    }

    private <T> void setPolicy(Request<T> req) {
        // Each attempt waits 15000 ms, with one retry whose timeout grows by the default backoff
        // multiplier.
        req.setRetryPolicy(new DefaultRetryPolicy(15000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(tag);
        setPolicy(req);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag) {
        RequestQueue mRequestQueue = this.mRequestQueue;
        if (mRequestQueue != null) {
            // Throws IllegalArgumentException for a null tag.
            mRequestQueue.cancelAll(tag);
        }
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public static void destroy() {
        mInstance = null;
    }
}
