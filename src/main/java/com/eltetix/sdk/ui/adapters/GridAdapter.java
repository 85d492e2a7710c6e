/*
 * Pages through a list of questions, one page per question, each showing its text and an optional
 * image loaded from a URL. The inflated layout of each page is also its page key, so
 * isViewFromObject compares by identity and destroyItem removes that view. The pager's height
 * switches between two dimensions: once as each page is built, and again for the primary page,
 * based on whether its image is visible.
 */
package com.eltetix.sdk.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.eltetix.sdk.R;
import com.eltetix.sdk.model.CampaignQuestion;
import com.eltetix.sdk.model.PPImage;
import com.eltetix.sdk.ui.helpers.GridViewPager;

import java.util.ArrayList;

public class GridAdapter extends PagerAdapter
{
    private final Context mContext;
    private final ArrayList<CampaignQuestion> mQuestions;
    private final GridViewPager mPager;
    /**
     * Hold the views of the page most recently built; each instantiateItem call overwrites them.
     */
    private TextView mAnswerText;
    private SimpleDraweeView mAnswerImage;

    public GridAdapter(Context context, ArrayList<CampaignQuestion> questions, GridViewPager viewPager)
    {
        mContext = context;
        mQuestions = questions;
        mPager = viewPager;
    }

    private void setImage(SimpleDraweeView answerImage, PPImage image)
    {
        // A null image, null URL or empty URL hides the image view.
        if(image != null && image.url != null && !image.url.isEmpty())
        {
            Uri uri = Uri.parse(image.url);
            answerImage.setImageURI(uri);
            answerImage.setVisibility(View.VISIBLE);
            // The pager is 120 tall with an image and 80 without. The visible page sets the final
            // height in setPrimaryItem.
            setPagerHeight(true);
        }
        else
        {
            answerImage.setVisibility(View.GONE);
            setPagerHeight(false);
        }
    }

    /**
     * Writes the layout params only when the height differs, so repeated calls with the same state
     * leave the pager untouched.
     */
    private void setPagerHeight(boolean state)
    {
        int dimension = state ? R.dimen.dimen_120 : R.dimen.dimen_80;
        ViewGroup.LayoutParams layoutParams = mPager.getLayoutParams();
        int height = (int) mContext.getResources().getDimension(dimension);
        if(layoutParams.height != height)
        {
            layoutParams.height = height;
            mPager.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object)
    {
        super.setPrimaryItem(container, position, object);
        if(object != null)
        {
            // A page whose image view is missing or not visible sets the shorter height.
            View image = ((View) object).findViewById(R.id.answer_image);
            setPagerHeight(image != null && image.getVisibility() == View.VISIBLE);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public int getCount()
    {
        // A null question list gives zero pages.
        return mQuestions != null ? mQuestions.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        CampaignQuestion question = mQuestions.get(position);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.list_item_grid, container, false);
        mAnswerText = layout.findViewById(R.id.answer_text);
        mAnswerImage = layout.findViewById(R.id.answer_image);

        mAnswerText.setText(question.text);
        setImage(mAnswerImage, question.image);

        container.addView(layout);
        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }
}
