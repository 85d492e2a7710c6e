/*
 * Builds an animated Drawable for a decoded animated image by wiring a chain of frame components.
 * getIcon reads the GIF holder from the result and creates an AnimationState from the backend
 * factory and the image bounds. It then picks a frame cache from the integer that
 * animationStrategy supplies, and adds an LRU frame cache plus a FramePreparer only when
 * frameCacheSize supplies a positive count. The pieces are combined into an AnimatedFrameDrawable,
 * which a ScheduledAnimationBackend drives with the clock and scheduled executor before
 * FrameAnimationDrawable wraps it. isVisible is the gate, because getIcon assumes a model it
 * accepted.
 */
package app.image;

import app.map.marker.MarkerIconProvider;
import app.render.AnimatedFrameDrawable;
import app.render.FrameCache;
import app.databinding.ProxyHandler;
import app.sdk.util.ExecutorFactory;
import app.util.ValueSupplier;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import animation.ScheduledAnimationBackend;
import backend.AnimationBackendFactory;
import backend.AnimationState;
import bitmaps.FrameBitmapPool;
import cache.FrameCacheKey;
import cache.KeyedFrameCache;
import cache.SimpleFrameCache;
import drawables.FrameAnimationDrawable;
import executors.BackgroundExecutor;
import executors.DelayedTaskExecutor;
import frames.FramePreparer;
import frames.LruFrameCache;
import gif.GifImageHolder;
import images.AnimatedDecodedImage;
import images.DecodedImage;
import rendering.FrameRenderer;
import time.ClockSource;

import com.facebook.animated.gif.GifImage;
import com.facebook.common.time.RealtimeSinceBootClock;
import com.google.firebase.messaging.w_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/// Creates animated drawables for animated image results
public final class AnimatedDrawableFactory implements MarkerIconProvider {
    public final AnimationBackendFactory animationBackend;
    public final ClockSource cacheTimer;

    public final ScheduledExecutorService scheduledExecutor;
    public final ExecutorService executor;

    public final FrameBitmapPool bitmapPool;
    public final ExecutorFactory executorFactory;
    /**
     * Read on every getIcon call and cast to Integer. With ConsumerSupplier, kind 0 supplies 2 and
     * kind 1 supplies 3, so kind 1 selects SimpleFrameCache; any other kind supplies its target,
     * which must then be an Integer.
     */
    public final ValueSupplier animationStrategy;
    /**
     * Also cast to Integer on each call. A ConsumerSupplier of kind 0 yields 2, giving an LRU
     * cache of two frames, while zero or a negative value disables both the cache and the
     * preparer.
     */
    public final ValueSupplier frameCacheSize;

    public AnimatedDrawableFactory(final GifBackendFactory animationBackend,
        final DelayedTaskExecutor scheduledExecutor,
        final BackgroundExecutor executor,
        RealtimeSinceBootClock cacheTimer,
        FrameBitmapPool bitmapPool,
        ExecutorFactory executorFactory, ConsumerSupplier animationStrategy,
        ConsumerSupplier frameCacheSize) {
        this.animationBackend = animationBackend;
        this.scheduledExecutor = scheduledExecutor;
        this.executor = executor;
        this.cacheTimer = cacheTimer;
        this.bitmapPool = bitmapPool;
        this.executorFactory = executorFactory;
        this.animationStrategy = animationStrategy;
        this.frameCacheSize = frameCacheSize;
    }

    @Override
    public final boolean isVisible(DecodedImage model) {
        // Only AnimatedDecodedImage results are accepted, which matches the unchecked cast in
        // getIcon.
        return model instanceof AnimatedDecodedImage;
    }

    @Override
    public final Drawable getIcon(DecodedImage model) {
        // The cast throws ClassCastException for any model that isVisible would reject, so callers
        // must check isVisible first.
        AnimatedDecodedImage animatedImage = (AnimatedDecodedImage) model;
        GifImage image;

        // Read the current GIF image under the result's lock
        synchronized (animatedImage) {
            GifImageHolder gifHolder = animatedImage.imageHolder;
            if (gifHolder == null) {
                image = null;
            } else {
                image = gifHolder.image;
            }
        }

        // The holder is fetched again outside the lock through requireImageHolder. getClass
        // dereferences it, so a null holder fails with NullPointerException before the bounds are
        // built.
        GifImageHolder dalvikHolder = animatedImage.requireImageHolder();
        dalvikHolder.getClass();
        Rect bounds = new Rect(0, 0, dalvikHolder.image.j(), dalvikHolder.image.g());

        Bitmap.Config bitmapConfig;
        if (image != null) {
            bitmapConfig = image.a;
        } else {
            bitmapConfig = null;
        }

        // animationState is shared by the frame renderer and, wrapped in ProxyHandler, by the
        // drawable.
        AnimationState animationState = animationBackend.create(dalvikHolder, bounds);

        FrameCache bitmapFramePreloader;
        // Pick the frame cache for the configured strategy
        switch ((Integer) animationStrategy.get()) {
            case 1: {
                int cacheKey = dalvikHolder.hashCode();

                bitmapFramePreloader = new KeyedFrameCache(new w_2(new FrameCacheKey(cacheKey, false), executorFactory), true);
                break;
            }
            case 2: {
                int cacheKey2 = dalvikHolder.hashCode();

                bitmapFramePreloader = new KeyedFrameCache(new w_2(new FrameCacheKey(cacheKey2, false), executorFactory), false);
                break;
            }
            case 3: {
                bitmapFramePreloader = new SimpleFrameCache();
                break;
            }

            default: {
                bitmapFramePreloader = new LruFrameCache(12);
                break;
            }
        }

        FrameRenderer animatedDrawableBackendProvider = new FrameRenderer(bitmapFramePreloader, animationState);
        int frameCacheSize = (Integer) this.frameCacheSize.get();
        LruFrameCache bitmapFrameCache;
        FramePreparer mBitmapFramePreparer;
        if (frameCacheSize > 0) {
            bitmapFrameCache = new LruFrameCache(frameCacheSize);
            // ARGB_8888 is the fallback only for the preparer, and it applies when no GIF holder
            // was present at the locked read.
            Bitmap.Config bitmapConfigOrDefault = bitmapConfig;
            if (bitmapConfig == null) {
                bitmapConfigOrDefault = Bitmap.Config.ARGB_8888;
            }
            mBitmapFramePreparer = new FramePreparer(bitmapPool, animatedDrawableBackendProvider, bitmapConfigOrDefault, executor);
        } else {
            bitmapFrameCache = null;
            mBitmapFramePreparer = null;
        }

        AnimatedFrameDrawable frameDrawable = new AnimatedFrameDrawable(bitmapPool, bitmapFramePreloader, new ProxyHandler(animationState), animatedDrawableBackendProvider, bitmapFrameCache, mBitmapFramePreparer);
        // frameDrawable is passed for both of the first two arguments of the scheduled backend.
        return new FrameAnimationDrawable(new ScheduledAnimationBackend(frameDrawable, frameDrawable, cacheTimer, scheduledExecutor));
    }

}
