package au.com.melmeren.application.model.action;

import actions.Action;

/** Opens a URL. */
public class URLAction extends Action {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
