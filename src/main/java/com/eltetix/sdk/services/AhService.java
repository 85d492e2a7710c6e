/*
 * URL templates for the campaign API, filled by positional format arguments and appended to
 * SERVICE_ENDPOINT once its single %s host is filled in. In the paths under a code segment, %1$s
 * is the code and %2$s the campaign id; ParticipationHandler passes the stored code and the
 * campaign id, in that order, for CAMPAIGN_SEEN.
 */
package com.eltetix.sdk.services;

public class AhService {

    public final static String SERVICE_ENDPOINT = "https://%s/";

    public final static String BALANCE = "api/v3/user/balance";

    //campaigns
    public final static String PANEL = "api/v1/public/panel/%1$s/info";

    /**
     * Paging always asks for the next page, so only the page size (%2$s) and the filter (%3$s)
     * vary per call.
     */
    public final static String  CAMPAIGNS = "api/v1/%1$s/campaigns/paged?page=next&pageSize=%2$s&filter=%3$s&mode=list";

    public final static String  CAMPAIGNS_WELCOME = "api/v1/%1$s/campaigns/welcome";

    public final static String  CAMPAIGNS_SKIP = "api/v1/%1$s/campaigns/%2$s/skip";

    public final static String  CAMPAIGN_ANSWER = "api/v1/%1$s/campaigns/%2$s/question/%3$s";

    public final static String  COMPETITION_ENTER = "api/v1/%1$s/campaigns/%2$s/enter-competition/%3$s";

    public final static String  COMPETITION_REJECT = "api/v1/%1$s/campaigns/%2$s/reject-competition";

    public final static String  EXTERNAL_FOLLOW_URL = "api/v1/%1$s/campaigns/%2$s/follow";
    /**
     * Not under the api path; its first argument supplies the leading part of the address itself.
     */
    public final static String  EXTERNAL = "%1$s/survey/%2$s?token=%3$s";

    public final static String  CAMPAIGN_START = "api/v1/%1$s/campaigns/%2$s/go";

    public final static String  LOG_RATE = "api/v1/%1$s/campaigns/%2$s/rating";

    public final static String  REPORT_BROKEN = "api/v1/%1$s/campaigns/%2$s/report-broken";

    public final static String CAMPAIGN_SEEN = "api/v1/%1$s/campaigns/%2$s/seen";// {code},{campaignId}

}
