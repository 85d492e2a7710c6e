/*
 * Creates two static image instances once, at class load: one directly, and one by reflective
 * lookup of the WebP class. A helper wraps a given GifImage into an AnimatedImageHandle with no
 * preview and no frame references.
 */
package image.gif;

import com.facebook.animated.gif.GifImage;

import closeables.AnimatedImageHandle;

import decoding.ImageBuilder;

import animation.AnimatedImageOptions;

import imaging.AnimatedImageData;

import pipeline.DecoderConfig;

import platform.PlatformDecoder;

import references.ReferenceCopies;

public final class GifImageDecoders {
    public static final GifImage GIF_IMAGE;
    public static final GifImage WEBP_IMAGE;

    static {
        GifImage gifImage;
        GifImage webpImage;
        try {
            gifImage = (GifImage) GifImage.class.newInstance();
        } catch (Throwable unused) {
            gifImage = null;
        }
        GIF_IMAGE = gifImage;
        // Loading by name means the class need not be on the classpath; any failure, a missing
        // class included, leaves WEBP_IMAGE null, so callers must check it.
        try {
            webpImage = (GifImage) Class.forName("com.facebook.animated.webp.WebPImage").newInstance();
        } catch (Throwable unused2) {
            webpImage = null;
        }
        WEBP_IMAGE = webpImage;
    }

    public GifImageDecoders(PlatformDecoder platformDecoder, DecoderConfig decoderConfig) {}

    public static AnimatedImageHandle createRenderer(ImageBuilder imageBuilder, GifImage gifImage) {
        AnimatedImageOptions options = new AnimatedImageOptions(gifImage);
        options.previewReference = ReferenceCopies.copyOf(null);
        options.previewFrame = 0;
        options.frameReferences = ReferenceCopies.copyOfList(null);
        options.transformation = null;
        AnimatedImageData imageData = options.build();
        return new AnimatedImageHandle(imageData);
    }
}
