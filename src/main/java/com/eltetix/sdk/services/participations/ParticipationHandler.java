/*
 * Reports to the campaign API that a campaign was seen. trackParticipation builds the URL from the
 * stored API domain, then the stored code and campaign id, and queues a POST through the shared
 * ApiManager. The call is fire-and-forget: a success response is discarded and a failure is only
 * logged.
 */
package com.eltetix.sdk.services.participations;

import app.util.StringBuilderUtils;

import android.content.Context;
import android.util.Log;

import com.android.volley.VolleyError;
import com.eltetix.sdk.model.GenericResponse;
import com.eltetix.sdk.model.PPInstance;
import com.eltetix.sdk.services.AhService;
import com.eltetix.sdk.services.ApiManager;
import com.eltetix.sdk.services.GsonRequest;
import com.eltetix.sdk.utils.Utils;

import java.util.Map;

public class ParticipationHandler implements TrackingHanlder {

    private final Context context;

    public ParticipationHandler(Context context){
        this.context = context;
    }

    /**
     * The response body is ignored.
     */
    private static void handleTrackResponse(GenericResponse response){
    }

    private static void handleTrackError(VolleyError error){
        Log.e("ERROR_SEEN", "SEEN ERROR POST");
    }

    private void campaignTrackParticipation(String campaignId){


        // A null id sends nothing and reports no error.
        if (campaignId != null) {

            Map<String, String> headers = Utils.getRequestHeaders(context);

            String url = String.format(AhService.SERVICE_ENDPOINT, PPInstance.getStoredAhapiDomainUrl(context));

            // Argument order must match CAMPAIGN_SEEN: code as %1$s, campaign id as %2$s.
            url = StringBuilderUtils.appendFormatted(AhService.CAMPAIGN_SEEN, new Object[]{PPInstance.getStoredCode(context), campaignId}, new StringBuilder().append(url));

            // method 1 = POST
            GsonRequest<GenericResponse> request = new GsonRequest<>(1, url, GenericResponse.class, headers, null, ParticipationHandler::handleTrackResponse, ParticipationHandler::handleTrackError);

            // Cancelling the tag "campaigns request" also drops a pending seen report.
            ApiManager.getInstance(context).addToRequestQueue(request, "campaigns request");
        }

    }



    @Override
    public void trackParticipation(String campaignId){
        campaignTrackParticipation(campaignId);
    }





}
