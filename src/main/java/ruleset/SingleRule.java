package ruleset;

import au.com.melmeren.application.model.action.ZoneCheckInOutAction;

import app.criteria.CappingCriterion;
import app.criteria.CompositeCriterion;
import app.criteria2.Criterion;
import app.criteria2.SpatialObjectProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * A rule of a zone: its filter (the criterion tree that must hold) and the actions taken when it
 * triggers; the zone is named by its check-in/out action.
 */
public class SingleRule implements Serializable {
    public String name;
    public Criterion filter;
    public Collection actions = new ArrayList<>();

    public Criterion getCriterion() {
        return filter;
    }

    /** The fences and beacons that the filter tree names. */
    public HashSet<SpatialObjectProvider> spatialFilters() {
        HashSet<SpatialObjectProvider> result = new HashSet<>();
        collect(filter, result);
        return result;
    }

    private static void collect(Criterion criterion, HashSet<SpatialObjectProvider> result) {
        if (criterion instanceof SpatialObjectProvider) {
            result.add((SpatialObjectProvider) criterion);
        } else if (criterion instanceof CompositeCriterion) {
            for (Criterion child : (CompositeCriterion) criterion) {
                collect(child, result);
            }
        } else if (criterion instanceof CappingCriterion) {
            for (Criterion child : ((CappingCriterion) criterion).criteria) {
                collect(child, result);
            }
        }
    }

    private ZoneCheckInOutAction zoneAction() {
        if (actions != null) {
            for (Object action : actions) {
                if (action instanceof ZoneCheckInOutAction) {
                    return (ZoneCheckInOutAction) action;
                }
            }
        }
        return null;
    }

    /** The id of the rule's zone, or null when the rule has no check-in/out action. */
    public String zoneId() {
        ZoneCheckInOutAction action = zoneAction();
        return action != null ? action.getZoneId() : null;
    }

    /** How long the zone stays quiet after the rule triggers, in whole seconds. */
    public long pauseDurationInSeconds() {
        ZoneCheckInOutAction action = zoneAction();
        return action != null ? (long) action.getSuppressionSeconds() : 0L;
    }
}
