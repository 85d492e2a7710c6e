/*
 * Shows a panel's campaign feed as a RecyclerView list that mixes campaign cards, a loading row
 * and referral blades, all held in one shared list. getItemViewType picks a row kind from each
 * entry, onCreateViewHolder inflates a matching layout and holder, and onBindViewHolder fills it,
 * with the campaign-card helpers dividing the work among footer, payout, image and resume badge.
 * Taps go back to the owner through a weakly held CampaignAdapterListener. Skipping a campaign or
 * closing a blade posts a fire-and-forget Volley request, then removes the row from the list at
 * once.
 */
package com.eltetix.sdk.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.eltetix.sdk.R;
import com.eltetix.sdk.SdkApp;
import com.eltetix.sdk.model.Campaign;
import com.eltetix.sdk.model.CampaignInvitation;
import com.eltetix.sdk.model.GenericResponse;
import com.eltetix.sdk.model.PPImage;
import com.eltetix.sdk.model.PPInstance;
import com.eltetix.sdk.model.Panel;
import com.eltetix.sdk.services.ApiManager;
import com.eltetix.sdk.services.GsonRequest;
import com.eltetix.sdk.ui.listeners.CampaignAdapterListener;
import com.eltetix.sdk.utils.Utils;

import app.util.StringBuilderUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;

import androidx.core.content.ContextCompat;

/**
 * One adapter serves every row kind; the kind comes from the entry's bladeCode, or from the entry
 * being null.
 */
public class CampaignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Log tags keep campaign-skip results apart from blade-dismiss results.
     */
    private static final String CAMPAIGN_DISMISS_TAG = "campaign_dismiss";
    private static final String BLADE_DISMISS_TAG = "blade_dismiss";

    /**
     * A res-scheme URI whose path is the resource id of pp_no_image, the form Fresco's drawee
     * views use to load an app resource; set on cards whose invitation has no image URL.
     */
    private static final Uri sNoImageUri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.pp_no_image)).build();

    private final Context mContext;
    /**
     * Held weakly so the adapter does not keep its owner alive; once it is collected, row taps and
     * info taps are silently dropped.
     */
    private final WeakReference<CampaignAdapterListener> mListener;
    /**
     * The panel theme's secondary color, or the app's colorAccent when parsing fails; it tints the
     * loading spinner, the resume badge and the payout background.
     */
    private final int colorSecondary;
    /**
     * Supplies the theme and currency code; both are dereferenced while binding cards, so a panel
     * with either missing fails there.
     */
    private final Panel mPanel;
    //The data for the list items.
    private ArrayList<Campaign> mDataList;

    /**
     * Constructor of CampaignAdapter.
     *
     * @param context    The context.
     * @param dataList   The adapter data.
     * @param panel      The panel associated with the list.
     * @param adapterListener The listener to notify of user interaction.
     */

    public CampaignAdapter(Context context, ArrayList<Campaign> dataList, Panel panel, CampaignAdapterListener adapterListener) {
        mContext = context;
        mPanel = panel;
        // The caller's list is kept by reference, so removals made here also change the caller's
        // list.
        mDataList = dataList;
        mListener = new WeakReference<>(adapterListener);
        colorSecondary = Utils.parsePanelColor(
                mPanel.appTheme.colorSecondary, ContextCompat.getColor(context, R.color.colorAccent));
    }


    /**
     * View type ids returned by getItemViewType and read back in onCreateViewHolder; a value 1 row
     * is the loading spinner.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_REFER_INVITE = 2;
    private final int VIEW_TYPE_REFER_THANKS = 3;
    private final int VIEW_TYPE_REFER_MORE = 4;
    private final int VIEW_TYPE_LOADING = 1;

    /**
     * Row shown for a null entry in the data list.
     */
    public class ItemRowHolderLoading extends RecyclerView.ViewHolder {
        private final ProgressBar progressBar;

        private ItemRowHolderLoading(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.feed_progress);
        }
    }

    /**
     * Every blade holder's close button removes its own blade row and its invite button fires the
     * SDK-wide referrals listener.
     */
    public class ItemRowHolderReferralInvite extends RecyclerView.ViewHolder {
        static void onCloseClicked(ItemRowHolderReferralInvite holder, View view) {
            holder.closeBlade(view);
        }

        static void onInviteClicked(View view) {
            SdkApp.getInstance().fireReferralsListener();
        }

        private final TextView titleText;
        private final TextView descrText;
        private final AppCompatButton inviteButton;
        private final ImageButton closeButton;

        public ItemRowHolderReferralInvite(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_text);
            descrText = itemView.findViewById(R.id.descr_text);
            inviteButton = itemView.findViewById(R.id.invite_button);
            closeButton = itemView.findViewById(R.id.close_button);
            closeButton.setOnClickListener(v -> closeBlade(v));
            inviteButton.setOnClickListener(v -> inviteFriends(v));
        }

        private void closeBlade(View v) {
            // getBindingAdapterPosition is -1 while the row is being removed or is unbound;
            // removeBladeFromAdapter ignores that case.
            removeBladeFromAdapter(getBindingAdapterPosition());
        }

        private void inviteFriends(View v) {
            SdkApp.getInstance().fireReferralsListener();
        }

    }

    public class ItemRowHolderReferralThanks extends RecyclerView.ViewHolder {
        static void onCloseClicked(ItemRowHolderReferralThanks holder, View view) {
            holder.closeBlade(view);
        }

        static void onInviteClicked(View view) {
            SdkApp.getInstance().fireReferralsListener();
        }

        private final TextView titleText;
        private final TextView descrText;
        private final AppCompatButton inviteButton;
        private final ImageButton closeButton;


        public ItemRowHolderReferralThanks(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_text);
            descrText = itemView.findViewById(R.id.descr_text);
            inviteButton = itemView.findViewById(R.id.invite_button);
            closeButton = itemView.findViewById(R.id.close_button);
            closeButton.setOnClickListener(v -> closeBlade(v));
            inviteButton.setOnClickListener(v -> inviteFriends(v));
        }

        private void closeBlade(View v) {
            removeBladeFromAdapter(getBindingAdapterPosition());
        }

        private void inviteFriends(View v) {
            SdkApp.getInstance().fireReferralsListener();
        }

    }

    public class ItemRowHolderRefereeThanks extends RecyclerView.ViewHolder {
        static void onCloseClicked(ItemRowHolderRefereeThanks holder, View view) {
            holder.closeBlade(view);
        }

        static void onInviteClicked(View view) {
            SdkApp.getInstance().fireReferralsListener();
        }

        private final TextView titleText;
        private final TextView descrText;
        private final AppCompatButton inviteButton;
        private final ImageButton closeButton;


        public ItemRowHolderRefereeThanks(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_text);
            descrText = itemView.findViewById(R.id.descr_text);
            inviteButton = itemView.findViewById(R.id.invite_button);
            closeButton = itemView.findViewById(R.id.close_button);
            closeButton.setOnClickListener(v -> closeBlade(v));
            inviteButton.setOnClickListener(v -> inviteFriends(v));
        }

        private void closeBlade(View v) {
            removeBladeFromAdapter(getBindingAdapterPosition());
        }

        private void inviteFriends(View v) {
            SdkApp.getInstance().fireReferralsListener();
        }

    }

    /**
     * Campaign card with skip and info buttons; the whole row is also clickable and opens the
     * campaign through the listener.
     */
    public class ItemRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        static void onSkipClicked(ItemRowHolder holder, View view) {
            holder.skipClicked(view);
        }

        static void onInfoClicked(ItemRowHolder holder, View view) {
            holder.infoClicked(view);
        }


        private final TextView nameText;
        private final TextView descrText;
        private final SimpleDraweeView mImage;
        private final ImageButton skipButton;
        private final ImageButton infoButton;
        private final TextView earnText;
        private final TextView aasfEarnText;
        private final TextView durationText;
        private final TextView questionsText;
        private final TextView daysText;
        private final TextView campaignText;
        private final RelativeLayout earnLayout;
        private final RelativeLayout aasfEarnLayout;
        private final TextView pickupText;
        private final RelativeLayout footerLayout;
        /**
         * Set on every bind, so it always matches the entry this holder last showed; the reported
         * checks on skip and click read it.
         */
        private Campaign campaign;
        /**
         * Gates only the row tap in onClick; the skip and info buttons ignore it.
         */
        private boolean isClickable = true;
        public final LinearLayout reportSurveyLayout;

        public ItemRowHolder(View view) {
            super(view);

            // The holder itself handles taps on the whole card.
            view.setOnClickListener(this);

            nameText = view.findViewById(R.id.campaign_name);
            descrText = view.findViewById(R.id.campaign_text);
            mImage = view.findViewById(R.id.campaign_image);
            skipButton = view.findViewById(R.id.skip_button);
            infoButton = view.findViewById(R.id.info_button);
            earnText = view.findViewById(R.id.earn_text);
            aasfEarnText = view.findViewById(R.id.aasf_earn_text);
            durationText = view.findViewById(R.id.duration_text);
            questionsText = view.findViewById(R.id.questions_text);
            daysText = view.findViewById(R.id.days_text);
            campaignText = view.findViewById(R.id.campaign_id_text);
            earnLayout = view.findViewById(R.id.earn_layout);
            aasfEarnLayout = view.findViewById(R.id.aasf_earn_layout);
            pickupText = view.findViewById(R.id.pickup_text);
            footerLayout = view.findViewById(R.id.footer_layout);
            reportSurveyLayout = view.findViewById(R.id.report_survey_layout);
            skipButton.setOnClickListener(v -> skipClicked(v));
            infoButton.setOnClickListener(v -> infoClicked(v));
            ((GenericDraweeHierarchy) mImage.getHierarchy()).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            ((GenericDraweeHierarchy) mImage.getHierarchy()).setPlaceholderImage(R.drawable.pp_no_image, ScalingUtils.ScaleType.CENTER_CROP);
        }

        /**
         * Removes the card locally and reports the skip to the server.
         */
        private void skipClicked(View v) {
            removeItem(getBindingAdapterPosition());
        }

        private void infoClicked(View v) {
            reportSurvey(getBindingAdapterPosition());
        }

        /**
         * Reported campaigns cannot be skipped, and a -1 position means the row is already leaving
         * the list.
         */
        private void removeItem(int position) {
            if (position != -1 && !campaign.isReported) {
                // Reads the entry before removal, since the skip request needs it and the list
                // shifts afterwards.
                skipCampaign(mContext, mDataList.get(position));
                mDataList.remove(position);
                notifyItemRemoved(position);
            }
        }

        /**
         * Unlike onClick, this forwards the position even for a reported campaign, letting the
         * owner show report details.
         */
        private void reportSurvey(int position) {
            CampaignAdapterListener listener = mListener.get();
            if (listener != null && position != -1) {
                listener.reportClicked(position);
            }
        }

        private void setCampaign(Campaign campaign) {
            this.campaign = campaign;
        }

        @Override
        public void onClick(View v) {
            // A tap reaches the listener only if taps are enabled, the owner still exists, the row
            // has a valid position and the campaign is not reported.
            if (isClickable) {
                CampaignAdapterListener listener = mListener.get();
                if (listener != null && getBindingAdapterPosition() != -1 && !campaign.isReported) {
                    listener.clicked(getBindingAdapterPosition());
                }
            }
        }

        /**
         * Lets the owner switch off row taps, for example while one campaign is opening.
         */
        public void setClickable(boolean clickable) {
            isClickable = clickable;
        }
    }

    /**
     * Sends the skip to the server without waiting; the card is already gone from the list
     * whatever the reply.
     */
    private void skipCampaign(Context context, Campaign campaign) {

        Map<String, String> headers = Utils.getRequestHeaders(context);
        String campaignId = campaign.getCampaignId();

        // With no campaign id nothing is sent, yet the card is still removed locally by
        // removeItem.
        if (campaignId != null) {
            StringBuilder builder = new StringBuilder()
                    .append(String.format("https://%s/", PPInstance.getStoredAhapiDomainUrl(context)));
            String url = StringBuilderUtils.appendFormatted("api/v1/%1$s/campaigns/%2$s/skip",
                    new Object[]{PPInstance.getStoredCode(context), campaign.guid}, builder);

            // A POST with no body; the success and error callbacks only write to the log.
            GsonRequest<GenericResponse> request = new GsonRequest<>(Request.Method.POST, url, GenericResponse.class, headers, null,
                    response -> logCampaignSkipped(campaignId, response),
                    error -> logSkipCampaignError(campaignId, error));

            // The string is the queue tag for this request.
            ApiManager.getInstance(context).addToRequestQueue(request, "campaign skip request");
        }
    }

    /**
     * Success only writes to the log; the row was removed before this runs.
     */
    static void logCampaignSkipped(String campaignId, GenericResponse response) {
        Log.i(CAMPAIGN_DISMISS_TAG, String.format("Dismissed campaign with id: %s", campaignId));
    }

    static void logSkipCampaignError(String campaignId, VolleyError error) {
        Log.e(CAMPAIGN_DISMISS_TAG, String.format("Error dismissing campaign with id: %s with error: %s", campaignId, error.toString()));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the list shows no rows before setData is called.
        return (mDataList != null ? mDataList.size() : 0);
    }

    /**
     * Blade codes map to the referral row types; a null entry is the loading row; any other entry,
     * including an unknown code, is a campaign card.
     */
    @Override
    public int getItemViewType(int position) {
        Campaign item = mDataList.get(position);
        if (item != null && item.bladeCode != null) {
            switch (item.bladeCode) {
                case "referthank":
                    return VIEW_TYPE_REFER_THANKS;
                case "invitefrnd":
                    return VIEW_TYPE_REFER_INVITE;
                case "refrdthank":
                    return VIEW_TYPE_REFER_MORE;
                default:
                    return VIEW_TYPE_ITEM;
            }
        }
        // A null entry stands for the loading row.
        return item == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fetched once for all branches; it is null for the loading row, which is why the loading
        // branch never reads it.
        Campaign campaign = mDataList.get(position);

        if (holder instanceof ItemRowHolder) {
            ItemRowHolder itemHolder = (ItemRowHolder) holder;
            itemHolder.setCampaign(campaign);

            // A campaign card needs a non-null invitation, since its name and text are read at
            // once.
            final CampaignInvitation invitation = campaign.invitation;

            itemHolder.nameText.setText(invitation.name);
            itemHolder.descrText.setText(invitation.text);

            // Each helper sets visibility in both directions, which matters because recycled
            // holders keep the state of the card they showed before.
            setUpFooter(mContext, itemHolder, campaign);
            setUpEarn(itemHolder, invitation);
            customizeEarnBackgroundColor(itemHolder);
            displayPickupText(itemHolder, campaign);
            setupImage(itemHolder, invitation);

            // The report notice shows only for reported campaigns, the same ones whose taps and
            // skips are ignored.
            if (campaign.isReported) {
                itemHolder.reportSurveyLayout.setVisibility(View.VISIBLE);
            } else {
                itemHolder.reportSurveyLayout.setVisibility(View.GONE);
            }
            // Multistage studies cannot be skipped, so their skip button is hidden; a null type
            // counts as skippable.
            if(campaign.typeOfCampaign != null && campaign.getTypeOfCampaign()== Campaign.TypeOfCampaign.MultistageStudy) {
                itemHolder.skipButton.setVisibility(View.GONE);
            } else {
                itemHolder.skipButton.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof ItemRowHolderLoading) {
            ItemRowHolderLoading loading = (ItemRowHolderLoading) holder;
            // The spinner is tinted on each bind with the theme's secondary color.
            loading.progressBar.setIndeterminate(true);
            Utils.setBackgroundDrawableColor(loading.progressBar.getIndeterminateDrawable(), colorSecondary);
        } else if (holder instanceof ItemRowHolderReferralThanks) {
            ItemRowHolderReferralThanks referralHolder = (ItemRowHolderReferralThanks) holder;
            // Every referral row shows the blade's own title and description.
            referralHolder.titleText.setText(campaign.bladeTitle);
            referralHolder.descrText.setText(campaign.bladeDescription);
        } else if (holder instanceof ItemRowHolderRefereeThanks) {
            ItemRowHolderRefereeThanks refereeHolder = (ItemRowHolderRefereeThanks) holder;
            refereeHolder.titleText.setText(campaign.bladeTitle);
            refereeHolder.descrText.setText(campaign.bladeDescription);
        } else if (holder instanceof ItemRowHolderReferralInvite) {
            ItemRowHolderReferralInvite referByHolder = (ItemRowHolderReferralInvite) holder;
            referByHolder.titleText.setText(campaign.bladeTitle);
            referByHolder.descrText.setText(campaign.bladeDescription);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type picks a layout and a holder class; anything unmatched, view type 0, gets
        // the campaign card layout.
        if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_feed_progress, parent, false);
            return new ItemRowHolderLoading(view);
        } else if (viewType == VIEW_TYPE_REFER_INVITE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_feed_refer_invite, parent, false);
            // View type 2 inflates list_item_feed_refer_invite into an ItemRowHolderReferralThanks
            // holder.
            return new ItemRowHolderReferralThanks(view);
        } else if (viewType == VIEW_TYPE_REFER_THANKS) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_feed_refer_thanks, parent, false);
            return new ItemRowHolderRefereeThanks(view);
        } else if (viewType == VIEW_TYPE_REFER_MORE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_feed_refer_more, parent, false);
            return new ItemRowHolderReferralInvite(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_feed, parent, false);
        return new ItemRowHolder(view);
    }

    /**
     * Sets the image and its aspect ratio, falling back to the local no-image drawable when there
     * is no URL.
     */
    private void setupImage(ItemRowHolder holder, CampaignInvitation invitation) {
        PPImage image = invitation.image;
        if (image != null && image.url != null && !image.url.isEmpty()) {
            // 1.5 is used when the width or height is missing or not positive.
            float imageAspectRatio = 1.5f;
            if (invitation.image.width > 0 && invitation.image.height > 0) {
                // For example a 1200 by 800 image gives 1.5 and a 1000 by 500 image gives 2.0.
                imageAspectRatio = (float) invitation.image.width / invitation.image.height;
            }
            holder.mImage.setAspectRatio(imageAspectRatio);

            // The stored URL is given a .jpg suffix before loading, so a URL of .../img/42 loads
            // .../img/42.jpg.
            Uri uri = Uri.parse(invitation.image.url + ".jpg");
            holder.mImage.setImageURI(uri);
        } else {
            // The placeholder uses a wider ratio of 1.7.
            holder.mImage.setAspectRatio(1.7f);
            holder.mImage.setImageURI(sNoImageUri);
        }

        ((GenericDraweeHierarchy) holder.mImage.getHierarchy()).setProgressBarImage(Utils.getProgressBarDrawable(mContext));
    }

    /**
     * The footer is hidden only when it would be empty: no duration, both question counts zero and
     * no campaign id.
     */
    private void setUpFooter(Context context, ItemRowHolder holder, Campaign campaign) {
        String campaignId = campaign.getCampaignId();
        CampaignInvitation campaignInvitation = campaign.invitation;
        // Reads the same question fields as setUpQuestions, so the two checks agree on when
        // question text exists.
        if (campaignInvitation.duration == null && campaignInvitation.questionsLength == 0 &&
                campaignInvitation.questionsMax == 0 && campaignId == null) {
            holder.footerLayout.setVisibility(View.GONE);
        } else {
            setUpDuration(context, holder, campaignInvitation);
            setUpQuestions(context, holder, campaign.invitation);
            setUpDaysLeft(holder, campaign.invitation);
            setUpCampaignId(holder, campaign);
            holder.footerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the duration label for a null duration, otherwise shows its whole-number value.
     */
    private void setUpDuration(Context context, ItemRowHolder holder, CampaignInvitation campaignInvitation) {
        if (campaignInvitation.duration == null) {
            holder.durationText.setVisibility(View.GONE);
        } else {
            holder.durationText.setVisibility(View.VISIBLE);

            // intValue drops any fraction, so a duration of 7.9 shows as 7.
            String durationText = context.getString(R.string.feed_duration_text,
                    String.valueOf(campaignInvitation.duration.intValue()));
            holder.durationText.setText(durationText);

        }
    }

    /**
     * Shows the question count, preferring questionsMax and falling back to questionsLength.
     */
    private void setUpQuestions(Context context, ItemRowHolder holder, CampaignInvitation campaignInvitation) {
        int questionsValue;

        if (campaignInvitation.questionsLength == 0 && campaignInvitation.questionsMax == 0) {
            holder.questionsText.setVisibility(View.GONE);
        } else {
            // Max wins when it is positive; for length 12 and max 0 this shows 12, for length 12
            // and max 20 it shows 20.
            if (campaignInvitation.questionsMax <= 0) {
                questionsValue = campaignInvitation.questionsLength;
            } else {
                questionsValue = campaignInvitation.questionsMax;
            }
            holder.questionsText.setVisibility(View.VISIBLE);
            holder.questionsText.setText(context.getString(R.string.feed_questions_text, String.valueOf(questionsValue)));
        }
    }

    /**
     * Shows how many days remain until the invitation's end date, or hides the label.
     */
    private void setUpDaysLeft(ItemRowHolder holder, CampaignInvitation campaignInvitation) {
        String endDate = campaignInvitation.endDate;
        if (endDate == null) {
            holder.daysText.setVisibility(View.GONE);
        } else {
            // The helper's text is used as is; only its emptiness is checked here.
            String daysLeft = Utils.getSurveyDaysLeft(endDate);

            // An empty result hides daysText.
            if (!daysLeft.isEmpty()) {
                holder.daysText.setVisibility(View.VISIBLE);
                holder.daysText.setText(daysLeft);
            } else {
                holder.daysText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the campaign id, or hides the label when there is none.
     */
    private void setUpCampaignId(ItemRowHolder holder, Campaign campaign) {
        String campaignId = campaign.getCampaignId();
        if (campaignId == null) {
            holder.campaignText.setVisibility(View.GONE);
        } else {
            holder.campaignText.setText(campaignId);
            holder.campaignText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null or zero maximum payout hides both payout layouts.
     */
    private void setUpEarn(ItemRowHolder holder, CampaignInvitation campaignInvitation) {
        if (campaignInvitation.payoutMax == null || campaignInvitation.payoutMax == 0) {
            holder.earnLayout.setVisibility(View.GONE);
            holder.aasfEarnLayout.setVisibility(View.GONE);
        } else {
            // The lowercased currency code goes to the payout formatter; the code must be
            // non-null.
            String payout = Utils.getPayoutText(mContext, campaignInvitation.payoutMax,
                    mPanel.currencyCode.toLowerCase());
            // The aasf_cpl currency, compared after lowercasing, uses its own layout; all other
            // currencies use the standard earn layout.
            if (Objects.equals(mPanel.currencyCode.toLowerCase(), "aasf_cpl")) {
                holder.earnLayout.setVisibility(View.GONE);
                holder.aasfEarnText.setText(payout);
                holder.aasfEarnLayout.setVisibility(View.VISIBLE);
            } else {
                holder.aasfEarnLayout.setVisibility(View.GONE);
                holder.earnLayout.setVisibility(View.VISIBLE);
                holder.earnText.setText(payout);
            }
        }
    }

    /**
     * Tints the standard earn background only when the panel theme sets a secondary color, so the
     * accent fallback in colorSecondary is not applied here.
     */
    private void customizeEarnBackgroundColor(ItemRowHolder holder) {
        if(!Objects.equals(mPanel.currencyCode.toLowerCase(), "aasf_cpl")) {
            // The background drawable is tinted in place on each bind.
            if (mPanel.appTheme.colorSecondary != null) {
                Drawable roundedRectangleBg = holder.earnLayout.getBackground();
                Utils.setBackgroundDrawableColor(roundedRectangleBg, colorSecondary);
            }
        }
    }

    /**
     * Campaigns the user can resume show the pickup badge in the theme's secondary color.
     */
    private void displayPickupText(ItemRowHolder holder, Campaign campaign) {
        if (campaign.shouldResume) {
            Drawable resumeButton = holder.pickupText.getBackground();
            Utils.setBackgroundDrawableColor(resumeButton, colorSecondary);
            holder.pickupText.setVisibility(View.VISIBLE);
        } else {
            holder.pickupText.setVisibility(View.GONE);
        }
    }

    /**
     * Only swaps the list reference; no notify call is made here, so the list refreshes once the
     * caller calls one of the adapter's notify methods.
     */
    public void setData(ArrayList<Campaign> dataList) {
        mDataList = dataList;
    }


    /**
     * Closes a blade row, but only when it has a position and a blade id; rows without one ignore
     * the close tap.
     */
    private void removeBladeFromAdapter(int position) {
        // The check reads the entry before it is passed on and removed, so the request still has
        // its blade id.
        if (position != RecyclerView.NO_POSITION && mDataList.get(position).bladeId != null) {
            removeBlade(mContext, mDataList.get(position));
            // Removes the row locally at once, without waiting for the server to confirm the
            // dismiss.
            mDataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Reports a blade dismiss with a POST that has no body; the result is only logged.
     */
    private void removeBlade(Context context, Campaign campaign) {

        Map<String, String> headers = Utils.getRequestHeaders(context);

        StringBuilder builder = new StringBuilder()
                .append(String.format(Utils.getEnvService(mContext), PPInstance.getStoredAhapiDomainUrl(context)));
        // For blade id B3 this appends user/blades/B3/dismiss to that base.
        String url = StringBuilderUtils.appendFormatted("user/blades/%1$s/dismiss", new Object[]{campaign.bladeId}, builder);

        GsonRequest<GenericResponse> request = new GsonRequest<>(Request.Method.POST, url, GenericResponse.class,
                headers, null,
                response -> logBladeRemoved(campaign, response),
                error -> logBladeRemoveError(campaign, error));

        // The string is the queue tag for this request.
        ApiManager.getInstance(context).addToRequestQueue(request, "remove blade request");
    }

    /**
     * Logs the dismissed blade id once the server accepts it.
     */
    static void logBladeRemoved(Campaign campaign, GenericResponse response) {
        Log.i(BLADE_DISMISS_TAG, String.format("Dismissed blade with id: %s", campaign.bladeId));
    }

    /**
     * Logs the blade id with the Volley error text; the row stays removed from the list.
     */
    static void logBladeRemoveError(Campaign campaign, VolleyError error) {
        Log.e(BLADE_DISMISS_TAG, String.format("Error dismissing blade with id: %s with error: %s", campaign.bladeId, error.toString()));
    }
}
