/*
 * Routes Volley results for CompetitionView requests to that view's static handlers. The int type
 * chooses the handler on both the success path and the error path.
 */
package com.eltetix.sdk.ui.views;

import com.android.volley.VolleyError;
import com.eltetix.sdk.model.GenericResponse;

import com.android.volley.Response;

public final class CompetitionCallback implements Response.Listener<Object>, Response.ErrorListener {

    public final int type;
    public final CompetitionView competitionView;

    public CompetitionCallback(CompetitionView competitionView, int type) {
        this.type = type;
        this.competitionView = competitionView;
    }

    @Override
    public final void onResponse(Object object) {
        // On success, 0 goes to the rating handler and 2 to the competition handler; every other
        // value, 1 and 3 included, goes to the reject handler. The payload is cast to
        // GenericResponse.
        switch (type) {
            case 0:
                CompetitionView.onRatingPosted(competitionView, (GenericResponse) object);
                break;

            case 2:
                CompetitionView.onCompetitionResponse(competitionView, (GenericResponse) object);
                break;

            default:
                CompetitionView.onRejectResponse(competitionView, (GenericResponse) object);
                break;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The error path uses other codes: 1 reaches the rating error handler and 3 the
        // competition error handler; the rest, 0 and 2 included, reach the reject error handler.
        switch (type) {
            case 1:
                CompetitionView.onRatingError(competitionView, error);
                break;

            case 3:
                CompetitionView.onCompetitionError(competitionView, error);
                break;

            default:
                CompetitionView.onRejectError(competitionView, error);
                break;
        }
    }

}
