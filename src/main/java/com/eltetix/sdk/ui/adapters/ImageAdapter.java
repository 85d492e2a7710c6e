/*
 * Shows one row with the question's image scaled to fit, and a placeholder when no image is
 * loaded. Binding the row enables the next button through the weakly held listener, so the
 * question needs no input. prepare() returns an empty "value" object with version "v2".
 */
package com.eltetix.sdk.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.eltetix.sdk.R;
import com.eltetix.sdk.model.CampaignQuestion;
import com.eltetix.sdk.ui.listeners.ControlAdapterListener;
import com.eltetix.sdk.ui.listeners.PrepareAnswerListener;
import com.eltetix.sdk.utils.Utils;

import java.lang.ref.WeakReference;

import com.google.gson.JsonObject;

import com.facebook.drawee.drawable.ScalingUtils;

public class ImageAdapter extends RecyclerView.Adapter implements PrepareAnswerListener
{
    private final Context mContext;
    private final CampaignQuestion mQuestion;
    private final WeakReference<ControlAdapterListener> mListener;

    public class ItemRowHolder extends RecyclerView.ViewHolder
    {
        final SimpleDraweeView image;

        public ItemRowHolder(View itemView)
        {
            super(itemView);
            image = itemView.findViewById(R.id.image_view);

            // Both the loaded image and the placeholder are scaled with FIT_CENTER.
            image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            image.getHierarchy().setPlaceholderImage(R.drawable.pp_no_image, ScalingUtils.ScaleType.FIT_CENTER);
        }
    }

    public ImageAdapter(Context context, CampaignQuestion question, ControlAdapterListener listener)
    {
        mContext = context;
        mQuestion = question;
        mListener = new WeakReference<>(listener);
    }

    @Override
    public JsonObject prepare()
    {
        JsonObject object = new JsonObject();
        // The answer carries no data, just an empty value object.
        object.add("value", new JsonObject());
        object.addProperty("version", "v2");
        return object;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        onBindViewHolder((ItemRowHolder) holder, position);
    }

    public void onBindViewHolder(ItemRowHolder holder, int i)
    {
        // Without an image, the placeholder set in the holder stays visible.
        if(mQuestion.image != null)
        {
            holder.image.setImageURI(Utils.getImageUri(mQuestion.image));
        }
        // The listener may have been cleared; if so, the next-button update is skipped.
        ControlAdapterListener next = mListener.get();
        if(next != null) next.setNextButton(true);
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View listItem = layoutInflater.inflate(R.layout.list_item_image, parent, false);
        return new ItemRowHolder(listItem);
    }

    @Override
    public int getItemCount()
    {
        // The question always takes exactly one row.
        return 1;
    }
}
