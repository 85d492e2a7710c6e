package com.eltetix.sdk.services;

import network.DefaultRetryPolicy;
import network.Request;
import network.ServiceManager;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import imaging.ImageLoader;

import toolbox.TypefaceSink;

import filters.RequestFilter;

import java.util.HashSet;

/**
 * Process-wide singleton that owns the request queue and image loader.
 */
public class ApiManager {
    private static ApiManager mInstance;

    private ServiceManager mRequestQueue;
    private final ImageLoader mImageLoader;
    private final Context mContext;

    private ApiManager(Context context) {
        mContext = context;
        mRequestQueue = getRequestQueue();

        // bitmap cache; it is not handed to the image loader
        new Object() {
            private final LruCache<String, Bitmap> cache = new LruCache<>(20);

            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        };

        mImageLoader = new ImageLoader();
    }

    /**
     * Synchronized so that concurrent first calls create a single instance. The first caller's
     * context is kept, and later context arguments are ignored.
     */
    public static synchronized ApiManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ApiManager(context);
        }
        return mInstance;
    }

    private ServiceManager getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = TypefaceSink.newRequestQueue(mContext.getApplicationContext());
        }
        return mRequestQueue;
    }

    private <T> void setPolicy(Request<T> req) {
        req.setRetryPolicy(new DefaultRetryPolicy(15000, 1));
    }

    /**
     * The tag set here is what cancelPendingRequests matches against later.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(tag);
        setPolicy(req);
        getRequestQueue().add(req);
    }

    /**
     * Tags are compared with ==, so pass the same tag object used when adding; an equal but
     * distinct string cancels nothing. With no queue this returns quietly, even for a null tag.
     */
    public void cancelPendingRequests(Object tag) {
        ServiceManager mRequestQueue = this.mRequestQueue;
        if (mRequestQueue != null) {
            if (tag == null) {
                throw new IllegalArgumentException("Cannot cancelAll with a null tag");
            }
            RequestFilter filter = new RequestFilter(mRequestQueue, tag);
            // Iterates while holding the request set's monitor.
            synchronized (mRequestQueue.currentRequests) {
                for (Request request : (HashSet<Request>) mRequestQueue.currentRequests) {
                    if (request.getTag() == filter.tag) {
                        request.cancel();
                    }
                }
            }
        }
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    /**
     * Only clears the singleton, so the next getInstance builds a new manager and queue. Queued
     * requests are not cancelled.
     */
    public static void destroy() {
        mInstance = null;
    }
}
