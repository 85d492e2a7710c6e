package ruleset;

import au.com.melmeren.model.geo.Geometry;

import app.dates.DateInterval;

import java.util.Collection;
import java.util.HashSet;

/**
 * A rule set from the server: its rules, and where (the page: the area around the device that it
 * covers) and when it is valid.
 */
public class RulesUpdate {
    private String ID;
    public DateInterval validDateRange;
    public Geometry validArea;
    public Collection rules = new HashSet<>();

    public String getID() {
        return ID;
    }

    public void setID(String id) {
        this.ID = id;
    }
}
