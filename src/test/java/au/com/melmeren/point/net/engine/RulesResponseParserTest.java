package au.com.melmeren.point.net.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import au.com.melmeren.application.model.action.MessageAction;
import au.com.melmeren.application.model.filter.impl.FenceFilter;
import au.com.melmeren.application.model.geo.Fence;
import au.com.melmeren.model.geo.Circle;
import au.com.melmeren.model.geo.Polygon;

import app.criteria.CompositeCriterion;
import app.criteria.LogicalOperator;
import app.criteria.TimeOfDayCriterion;
import app.criteria2.Criterion;
import util.time.TimeOfDay;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rules.RulesResponse;
import ruleset.SingleRule;

/** A rules reply in the c/d/k/v layout, read into its zones and rules. */
@RunWith(RobolectricTestRunner.class)
public class RulesResponseParserTest {

    /** {"c": type, "d": {"k": [...], "v": [...]}} from alternating key, value pairs. */
    private static JSONObject obj(String type, Object... pairs) throws Exception {
        JSONArray keys = new JSONArray();
        JSONArray values = new JSONArray();
        for (int i = 0; i < pairs.length; i += 2) {
            keys.put(pairs[i]);
            values.put(pairs[i + 1]);
        }
        return new JSONObject().put("c", type).put("d", new JSONObject().put("k", keys).put("v", values));
    }

    private static JSONObject list(Object... items) throws Exception {
        return new JSONObject().put("c", "java.util.ArrayList").put("d", new JSONArray(items));
    }

    private static JSONObject point(double lat, double lon) throws Exception {
        return obj("x.model.geo.Point", "latitude", lat, "longitude", lon);
    }

    private JSONObject reply() throws Exception {
        JSONObject fence = obj("x.geo.Fence", "ID", "fence-1", "name", "Forecourt", "accuracy", 1,
                "geometry", obj("x.geo.Circle", "center", point(-37.81, 144.96), "radius", 80.0))
                .put("r", "fence-ref");
        JSONObject timeOfDay = obj("x.TimeOfDayRangeFilter", "id", "hours", "timeOfDayRange",
                obj("x.TimeOfDayRange", "start", obj("x.TimeOfDay", "hour", 6, "minute", 30, "seconds", 0),
                        "interval", 3600.0));
        JSONObject filter = obj("x.CompositeFilter", "operator", 0, "filters",
                list(obj("x.FenceFilter", "id", "f1", "fence", fence), timeOfDay));
        JSONObject zone = obj("x.ZoneCheckInOutAction", "zoneId", "zone-9", "zoneName", "Station 9",
                "checkOut", true, "suppressionSeconds", 600.0);
        JSONObject message = obj("x.MessageAction", "title", "Welcome", "message", "Fuel up");
        JSONObject rule = obj("x.Rule", "name", "entry", "filter", filter, "actions", list(zone, message));
        // the second rule names the same fence by its reference only
        JSONObject rule2 = obj("x.Rule", "name", "again", "filter",
                obj("x.FenceFilter", "id", "f2", "fence", new JSONObject().put("r", "fence-ref")),
                "actions", list(obj("x.URLAction", "url", "https://example.invalid/")));
        JSONObject page = obj("x.Polygon", "vertices",
                list(point(0, 0), point(0, 1), point(1, 1)));
        JSONObject ruleSet = obj("x.RuleSet", "ID", "set-1", "rules", list(rule, rule2), "validArea", page);
        return obj("x.rules.RulesResponse", "rulesSet", ruleSet);
    }

    @Test
    public void readsZonesRulesFencesAndActions() throws Exception {
        RulesResponse response = (RulesResponse) new RulesResponseParser().invoke(reply().toString());

        assertEquals("set-1", response.rulesSet.getID());
        assertEquals(3, ((Polygon) response.rulesSet.validArea).getVerticesSize());
        List<SingleRule> rules = new ArrayList<>(response.rulesSet.rules);
        assertEquals(2, rules.size());
        SingleRule entry = rules.get(0).name.equals("entry") ? rules.get(0) : rules.get(1);
        SingleRule again = entry == rules.get(0) ? rules.get(1) : rules.get(0);

        assertEquals("zone-9", entry.zoneId());
        assertEquals(600, entry.pauseDurationInSeconds());
        assertEquals("Welcome", ((MessageAction) new ArrayList<>(entry.actions).get(1)).getTitle());

        CompositeCriterion composite = (CompositeCriterion) entry.filter;
        assertEquals(LogicalOperator.AND, composite.operator);
        Fence fence = null;
        for (Criterion child : composite) {
            if (child instanceof TimeOfDayCriterion) {
                TimeOfDay start = ((TimeOfDayCriterion) child).timeOfDayInterval.a;
                assertEquals(6, start.hour);
                assertEquals(30, start.minute);
                assertEquals(3600.0, ((TimeOfDayCriterion) child).timeOfDayInterval.b, 0);
            } else {
                fence = ((FenceFilter) child).getFence();
            }
        }
        assertNotNull(fence);
        assertEquals("Forecourt", fence.getName());
        assertEquals(Fence.Accuracy.High, fence.getAccuracy());
        assertEquals(80.0, ((Circle) fence.getGeometry()).getRadius(), 0);
        assertEquals(1, entry.spatialFilters().size());

        // a reference resolves to the very fence read before, and a rule without a zone action has no zone
        assertSame(fence, ((FenceFilter) again.filter).getFence());
        assertNull(again.zoneId());
    }

    @Test
    public void aReplyOfAnotherClassGivesAnEmptyResponse() throws Exception {
        RulesResponse response = (RulesResponse) new RulesResponseParser().invoke(
                obj("x.Other", "rulesSet", new JSONObject()).toString());
        assertNull(response.rulesSet);
        RulesResponse garbage = (RulesResponse) new RulesResponseParser().invoke("not json");
        assertNull(garbage.rulesSet);
    }
}
