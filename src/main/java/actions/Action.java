package actions;

import java.io.Serializable;

/** What a rule does when it triggers; each kind of action adds its own data. */
public abstract class Action implements Serializable {
    private String ID;
    private String description;
    private String actionName;

    public String getID() {
        return ID;
    }

    public void setID(String id) {
        this.ID = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }
}
