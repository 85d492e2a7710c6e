package au.com.melmeren.application.model.action;

import actions.Action;

/** Shows a local notification with a title, a message and an icon. */
public class MessageAction extends Action {
    private String title;
    private String message;
    private String iconURL;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIconURL() {
        return iconURL;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }
}
