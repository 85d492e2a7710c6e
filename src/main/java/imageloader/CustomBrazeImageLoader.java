package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.braze.enums.BrazeViewBounds;
import com.braze.images.IBrazeImageLoader;
import com.braze.models.cards.Card;
import com.braze.models.inappmessage.IInAppMessage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Braze's image loader for the app: Glide loads and caches the images of in-app messages, content
 * cards and pushes. While offline, only cached images are used.
 */
public final class CustomBrazeImageLoader implements IBrazeImageLoader {
    private RequestOptions options = new RequestOptions();

    public CustomBrazeImageLoader() {
    }

    @Override
    public void renderUrlIntoInAppMessageView(Context context, IInAppMessage inAppMessage, String imageUrl, ImageView imageView, BrazeViewBounds viewBounds) {
        renderUrlIntoView(context, imageUrl, imageView);
    }

    @Override
    public void renderUrlIntoCardView(Context context, Card card, String imageUrl, ImageView imageView, BrazeViewBounds viewBounds) {
        renderUrlIntoView(context, imageUrl, imageView);
    }

    @Override
    public Bitmap getPushBitmapFromUrl(Context context, Bundle extras, String imageUrl, BrazeViewBounds viewBounds) {
        return getBitmapFromUrl(context, imageUrl);
    }

    @Override
    public Bitmap getInAppMessageBitmapFromUrl(Context context, IInAppMessage inAppMessage, String imageUrl, BrazeViewBounds viewBounds) {
        return getBitmapFromUrl(context, imageUrl);
    }

    @Override
    public void setOffline(boolean isOffline) {
        this.options = this.options.onlyRetrieveFromCache(isOffline);
    }

    private void renderUrlIntoView(Context context, String imageUrl, ImageView imageView) {
        Glide.with(context).load(imageUrl).apply(this.options).into(imageView);
    }

    private Bitmap getBitmapFromUrl(Context context, String imageUrl) {
        try {
            return Glide.with(context).asBitmap().apply(this.options)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).load(imageUrl).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
