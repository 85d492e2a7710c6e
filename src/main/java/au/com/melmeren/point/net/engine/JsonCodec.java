/*
 * Converts between a tagged JSON encoding and the app's model objects (rules, filters, geometries,
 * beacons and actions), and builds the JSON sent with rules and data-log requests. Every encoded
 * object names its class under "c" and may carry a reference id under "r". Its fields sit under
 * "d" as two parallel arrays, values in "v" and key names in "k". Each reader first asks
 * hasReference2 whether the "r" id was already seen and, if so, returns the stored object from the
 * shared references map. Otherwise it registers a fresh instance under that id before reading
 * fields, so nested or later objects naming the id get that same instance. readFilter,
 * readGeometry and readAction choose a concrete reader from the class-name suffix; the encoders
 * write the same layout back out and add a header to top-level requests.
 */
package au.com.melmeren.point.net.engine;

import au.com.melmeren.application.model.Proximity;
import au.com.melmeren.application.model.action.ApplicationNotificationAction;
import au.com.melmeren.application.model.action.MessageAction;
import au.com.melmeren.application.model.action.URLAction;
import au.com.melmeren.application.model.action.ZoneCheckInOutAction;
import au.com.melmeren.application.model.filter.impl.BeaconFilter;
import au.com.melmeren.application.model.filter.impl.FenceFilter;
import au.com.melmeren.application.model.geo.Fence;
import au.com.melmeren.application.model.indoor.Beacon;
import au.com.melmeren.application.model.indoor.BeaconType;
import au.com.melmeren.application.model.log.RemoteDeviceDataLogEntry;
import au.com.melmeren.model.geo.BoundingBox;
import au.com.melmeren.model.geo.Circle;
import au.com.melmeren.model.geo.Geometry;
import au.com.melmeren.model.geo.LineString;
import au.com.melmeren.model.geo.Location;
import au.com.melmeren.model.geo.Point;
import au.com.melmeren.model.geo.Polygon;
import app.criteria.BearingCriterion;
import app.criteria.ValidityCriterion;
import app.criteria.LogicalOperator;
import app.criteria.CompositeCriterion;
import app.criteria.PercentCapping;
import app.criteria.DateWindowCriterion;
import app.criteria.ExclusiveCapping;
import app.criteria.SpeedCriterion;
import app.criteria.TimeOfDayCriterion;
import app.criteria2.Criterion;
import app.dates.DayRange;
import app.dates.DateInterval;
import app.dates.TimeOffset;
import util.time.CalendarDate;
import util.time.TimeOfDay;
import app.util2.Version;
import ruleset.Rule;
import ruleset.RulesUpdate;
import actions.Action;
import request.Request;
import rulesapi.RulesRequest;
import rulesapi.ClientData;
import datalog.DataLogRequest;
import credentials.DeviceCredentials;
import logging.ParseErrorLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCodec {
    // Objects already read, keyed by their "r" reference.
    public final HashMap references = new HashMap<>();
    /**
     * Messages appended by logError in the order failures happen; this class only ever appends to
     * the list, so callers inspect it after decoding or encoding.
     */
    public final ArrayList errors = new ArrayList<>();

    /**
     * Returns the value only when it is a Java String. JSON null, numbers, booleans and nested
     * objects all give null, so a numeric id such as 42 is read as null rather than "42".
     */
    public static String asString(Object value) {
        return value instanceof String ? (String) value : null;
    }

    public final Beacon readBeacon(JSONObject object) {
        // When the id was already seen, the stored object is cast without a type check. An id that
        // belongs to an object of another type throws ClassCastException straight to the caller,
        // because this step sits outside the try below.
        if (hasReference2(object)) {
            return (Beacon) findReference(object);
        }
        Beacon beacon = new Beacon();
        // Registered before any field is read, so a nested or later object naming the same "r" id
        // resolves to this very instance, even while it is still being filled.
        registerReference(beacon, object);
        try {
            // The suffix is matched with its leading dot, so any package prefix is accepted, but a
            // longer name is not: a class ending in .BeaconFilter does not end with .Beacon.
            if (!object.getString("c").endsWith(".Beacon")) {
                throw new JSONException("wrong class; expected .Beacon");
            }
            // The values and key names are parallel arrays: index i of "v" holds the value for the
            // key name at index i of "k". A missing "d", "v" or "k" throws and nothing is read.
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            // The loop is bounded by the value array. A key array shorter than it makes
            // keys.getString throw and ends reading, while surplus keys are never looked at.
            // Unknown key names fall through every branch and are ignored, so keys may come in any
            // order.
            for (int i = 0; i < values.length(); i++) {
                String key = keys.getString(i);
                if (key.equals("range")) {
                    // Numeric fields use getInt, which throws on a JSON null or non-numeric value;
                    // that ends the whole loop, because this reader has a single try.
                    beacon.setRange(values.getInt(i));
                } else if (key.equals("status")) {
                    beacon.setStatus(asString(values.get(i)));
                } else if (key.equals("location")) {
                    beacon.setLocation(readLocation(values.getJSONObject(i)));
                } else if (key.equals("minor")) {
                    beacon.setMinor(values.getInt(i));
                } else if (key.equals("txPower")) {
                    beacon.setTxPower(values.getInt(i));
                } else if (key.equals("macAddress")) {
                    beacon.setMacAddress(asString(values.get(i)));
                } else if (key.equals("type")) {
                    // Type codes map 0 to IOS, 1 to Android and 2 to Both. Any other number, such
                    // as 3 or -1, stores a null type rather than failing.
                    int type = values.getInt(i);
                    beacon.setType(type == 0 ? BeaconType.IOS
                            : type == 1 ? BeaconType.Android
                            : type == 2 ? BeaconType.Both : null);
                } else if (key.equals("private")) {
                    beacon.setPrivate(values.getBoolean(i));
                } else if (key.equals("description")) {
                    beacon.setDescription(asString(values.get(i)));
                } else if (key.equals("name")) {
                    beacon.setName(asString(values.get(i)));
                } else if (key.equals("ID")) {
                    beacon.setID(asString(values.get(i)));
                } else if (key.equals("proximityUuid")) {
                    String uuid = asString(values.get(i));
                    // A missing, non-string or empty uuid leaves the proximity UUID unset. A
                    // malformed string makes UUID.fromString throw IllegalArgumentException, which
                    // the outer catch takes, so keys after it are not read.
                    if (uuid != null && uuid.length() > 0) {
                        beacon.setProximityUUID(UUID.fromString(uuid));
                    }
                } else if (key.equals("major")) {
                    beacon.setMajor(values.getInt(i));
                }
            }
        } catch (Exception e) {
            // Any failure is handed to ParseErrorLog.report together with a label, the offending
            // object and this codec. The beacon is returned anyway, holding whatever fields were
            // set before the failure.
            ParseErrorLog.report(e, new StringBuilder("getBeaconFromJSON(): "), "> ", object, this);
        }
        return beacon;
    }

    /**
     * Reads a bearing filter. fromAngle and toAngle are stored as doubles in bearingFrom and
     * bearingTo exactly as given, with no range check or normalisation here, alongside the id,
     * name and description strings.
     */
    public final BearingCriterion readBearingFilter(JSONObject object) {
        if (hasReference2(object)) {
            return (BearingCriterion) findReference(object);
        }
        BearingCriterion filter = new BearingCriterion();
        registerReference(filter, object);
        try {
            if (!object.getString("c").endsWith(".BearingFilter")) {
                throw new JSONException("wrong class; expected .BearingFilter");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                String key = keys.getString(i);
                if (key.equals("id")) {
                    filter.setId(asString(values.get(i)));
                } else if (key.equals("fromAngle")) {
                    // The JSON key names differ from the field names: fromAngle feeds bearingFrom
                    // and toAngle feeds bearingTo.
                    filter.bearingFrom = values.getDouble(i);
                } else if (key.equals("toAngle")) {
                    filter.bearingTo = values.getDouble(i);
                } else if (key.equals("description")) {
                    filter.setDescription(asString(values.get(i)));
                } else if (key.equals("name")) {
                    filter.setName(asString(values.get(i)));
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getBearingFilterFromJSON(): "), "> ", object, this);
        }
        return filter;
    }

    /**
     * Reads an axis-aligned box from its two corners. Neither corner's order nor its values are
     * checked.
     */
    public final BoundingBox readBoundingBox(JSONObject object) {
        if (hasReference2(object)) {
            return (BoundingBox) findReference(object);
        }
        BoundingBox box = new BoundingBox();
        registerReference(box, object);
        try {
            if (!object.getString("c").endsWith(".BoundingBox")) {
                throw new JSONException("wrong class; expected .BoundingBox");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                String key = keys.getString(i);
                if (key.equals("northEast")) {
                    // Corners go through readPoint. A corner whose "r" id was already seen is the
                    // same Point instance used elsewhere in the document, so changing it changes
                    // every user.
                    box.setNorthEast(readPoint(values.getJSONObject(i)));
                } else if (key.equals("southWest")) {
                    box.setSouthWest(readPoint(values.getJSONObject(i)));
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getBoundingBoxFromJSON(): "), "> ", object, this);
        }
        return box;
    }

    /**
     * Copies day, month and year integers straight into the date without validating them. A key
     * that is absent leaves that field as the CalendarDate constructor set it.
     */
    public final CalendarDate readCalendarDate(JSONObject object) {
        if (hasReference2(object)) {
            return (CalendarDate) findReference(object);
        }
        CalendarDate date = new CalendarDate();
        registerReference(date, object);
        try {
            if (!object.getString("c").endsWith(".CalendarDate")) {
                throw new JSONException("wrong class; expected .TimeOfDayRange");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                String key = keys.getString(i);
                if (key.equals("day")) {
                    date.day = values.getInt(i);
                } else if (key.equals("year")) {
                    date.year = values.getInt(i);
                } else if (key.equals("month")) {
                    date.month = values.getInt(i);
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getCalendarDateFromJSON(): "), "> ", object, this);
        }
        return date;
    }

    /**
     * Reads a calendar-date range filter. Its calendarDateRange value is decoded by
     * readCalendarDateRange and stored as dateSpan, and the other keys set the id, name and
     * description.
     */
    public final ValidityCriterion readCalendarDateRangeFilter(JSONObject object) {
        if (hasReference2(object)) {
            return (ValidityCriterion) findReference(object);
        }
        ValidityCriterion filter = new ValidityCriterion();
        registerReference(filter, object);
        try {
            if (!object.getString("c").endsWith(".CalendarDateRangeFilter")) {
                throw new JSONException("wrong class; expected .TimeOfDayRange");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                String key = keys.getString(i);
                if (key.equals("id")) {
                    filter.setId(asString(values.get(i)));
                } else if (key.equals("description")) {
                    filter.setDescription(asString(values.get(i)));
                } else if (key.equals("name")) {
                    filter.setName(asString(values.get(i)));
                } else if (key.equals("calendarDateRange")) {
                    filter.dateSpan = readCalendarDateRange(values.getJSONObject(i));
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getCalendarDateRangeFilterFromJSON(): "), "> ", object, this);
        }
        return filter;
    }

    /**
     * Decodes a range given as a start CalendarDate plus an integer interval. The start goes to a
     * and the interval to b; the two may appear in either order because each is matched by name.
     */
    public final DayRange readCalendarDateRange(JSONObject object) {
        if (hasReference2(object)) {
            return (DayRange) findReference(object);
        }
        DayRange range = new DayRange();
        registerReference(range, object);
        try {
            if (!object.getString("c").endsWith(".CalendarDateRange")) {
                throw new JSONException("wrong class; expected .TimeOfDayRange");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                String key = keys.getString(i);
                if (key.equals("interval")) {
                    // The interval is read with getInt, so a fractional value in the JSON is
                    // converted by getInt rather than rejected.
                    range.b = values.getInt(i);
                } else if (key.equals("start")) {
                    range.a = readCalendarDate(values.getJSONObject(i));
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getCalendarDateRangeFromJSON(): "), "> ", object, this);
        }
        return range;
    }

    /**
     * Reads a circle. The centre comes from readPoint and the radius is read as a double, with no
     * unit conversion or sign check.
     */
    public final Circle readCircle(JSONObject object) {
        if (hasReference2(object)) {
            return (Circle) findReference(object);
        }
        Circle circle = new Circle();
        registerReference(circle, object);
        try {
            if (!object.getString("c").endsWith(".Circle")) {
                throw new JSONException("wrong class; expected .Circle");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                String key = keys.getString(i);
                if (key.equals("center")) {
                    circle.setCenter(readPoint(values.getJSONObject(i)));
                } else if (key.equals("radius")) {
                    circle.setRadius(values.getDouble(i));
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getCircleFromJSON(): "), "> ", object, this);
        }
        return circle;
    }

    /**
     * Reads a logical combination of child filters. Unlike the beacon or fence readers, each key
     * has its own try, so a bad value is logged through logError and the loop moves on. Only
     * failures outside the loop, such as a wrong class or a missing "d", reach
     * ParseErrorLog.report.
     */
    public final CompositeCriterion readCompositeFilter(JSONObject object) {
        if (hasReference2(object)) {
            return (CompositeCriterion) findReference(object);
        }
        CompositeCriterion filter = new CompositeCriterion();
        registerReference(filter, object);
        try {
            if (!object.getString("c").endsWith(".CompositeFilter")) {
                throw new JSONException("wrong class; expected .CompositeFilter");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                try {
                    String key = keys.getString(i);
                    if (key.equals("id")) {
                        filter.setId(asString(values.get(i)));
                    } else if (key.equals("description")) {
                        filter.setDescription(asString(values.get(i)));
                    } else if (key.equals("name")) {
                        filter.setName(asString(values.get(i)));
                    } else if (key.equals("operator")) {
                        int operator = values.getInt(i);
                        // Operator codes are 0 AND, 1 OR, 2 XOR, 3 NAND and 4 NOR. Any other
                        // value, for example 5, stores null without logging anything.
                        filter.operator = operator == 0 ? LogicalOperator.AND
                                : operator == 1 ? LogicalOperator.OR
                                : operator == 2 ? LogicalOperator.XOR
                                : operator == 3 ? LogicalOperator.NAND
                                : operator == 4 ? LogicalOperator.NOR : null;
                    } else if (key.equals("filters")) {
                        // Child filters sit in the "d" array of the value object. Each goes
                        // through readFilter, which gives null for an unknown class. The HashSet
                        // keeps one entry per distinct child: the same referenced filter listed
                        // twice, or several failed children, collapse into one element, and list
                        // order is lost.
                        HashSet criteria = new HashSet<>();
                        JSONArray items = values.getJSONObject(i).getJSONArray("d");
                        for (int j = 0; j < items.length(); j++) {
                            criteria.add(readFilter(items.getJSONObject(j)));
                        }
                        // The set is assigned only after every child was read. An exception part
                        // way through leaves criteria as it was and logs the error.
                        filter.criteria = criteria;
                    }
                } catch (Exception e) {
                    logError("getCompositeFilterFromJSON(): " + e.toString());
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getCompositeFilterFromJSON(): "), "> ", object, this);
        }
        return filter;
    }

    /**
     * Reads a date-range filter. Its dateRange value is decoded by readDateRange into a
     * DateInterval stored as dateInterval, and each key is read in its own try as in
     * readCompositeFilter.
     */
    public final DateWindowCriterion readDateRangeFilter(JSONObject object) {
        if (hasReference2(object)) {
            return (DateWindowCriterion) findReference(object);
        }
        DateWindowCriterion filter = new DateWindowCriterion();
        registerReference(filter, object);
        try {
            if (!object.getString("c").endsWith(".DateRangeFilter")) {
                throw new JSONException("wrong class; expected .DateRangeFilter");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                try {
                    String key = keys.getString(i);
                    if (key.equals("id")) {
                        filter.setId(asString(values.get(i)));
                    } else if (key.equals("description")) {
                        filter.setDescription(asString(values.get(i)));
                    } else if (key.equals("name")) {
                        filter.setName(asString(values.get(i)));
                    } else if (key.equals("dateRange")) {
                        filter.dateInterval = readDateRange(values.getJSONObject(i));
                    }
                } catch (Exception e) {
                    logError("getDateRangeFilterFromJSON(): " + e.toString());
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getDateRangeFilterFromJSON(): "), "> ", object, this);
        }
        return filter;
    }

    /**
     * Decodes an absolute time span: a start instant plus a numeric interval. Per-key tries mean a
     * bad start still lets the interval be read, and the other way round.
     */
    public final DateInterval readDateRange(JSONObject object) {
        if (hasReference2(object)) {
            return (DateInterval) findReference(object);
        }
        DateInterval range = new DateInterval();
        registerReference(range, object);
        try {
            if (!object.getString("c").endsWith(".DateRange")) {
                throw new JSONException("wrong class; expected .DateRange");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                try {
                    String key = keys.getString(i);
                    if (key.equals("interval")) {
                        // The interval is kept as a raw double in b; no unit is applied here.
                        range.b = values.getDouble(i);
                    } else if (key.equals("start")) {
                        // The start is an epoch-millisecond count wrapped in a Date; for example,
                        // 86400000 gives the instant one day after the epoch.
                        range.a = new Date(values.getLong(i));
                    }
                } catch (Exception e) {
                    logError("getDateRangeFromJSON(): " + e.toString());
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getDateRangeFromJSON(): "), "> ", object, this);
        }
        return range;
    }

    /**
     * Reads a fence filter: an id, name, description and one fence. Because the fence goes through
     * readFence, filters that name one fence id share a single Fence instance.
     */
    public final FenceFilter readFenceFilter(JSONObject object) {
        if (hasReference2(object)) {
            return (FenceFilter) findReference(object);
        }
        FenceFilter filter = new FenceFilter();
        registerReference(filter, object);
        try {
            if (!object.getString("c").endsWith(".FenceFilter")) {
                throw new JSONException("wrong class; expected .FenceFilter");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                String key = keys.getString(i);
                if (key.equals("id")) {
                    filter.setId(asString(values.get(i)));
                } else if (key.equals("fence")) {
                    filter.setFence(readFence(values.getJSONObject(i)));
                } else if (key.equals("description")) {
                    filter.setDescription(asString(values.get(i)));
                } else if (key.equals("name")) {
                    filter.setName(asString(values.get(i)));
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getFenceFilterFromJSON(): "), "> ", object, this);
        }
        return filter;
    }

    /**
     * Reads a fence with its strings, application id, geometry and accuracy. One try covers every
     * key, so the first bad value stops the rest but the fence is still returned.
     */
    public final Fence readFence(JSONObject object) {
        if (hasReference2(object)) {
            return (Fence) findReference(object);
        }
        Fence fence = new Fence();
        registerReference(fence, object);
        try {
            if (!object.getString("c").endsWith(".Fence")) {
                throw new JSONException("wrong class; expected .Fence");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                String key = keys.getString(i);
                if (key.equals("color")) {
                    fence.setColor(asString(values.get(i)));
                } else if (key.equals("decription")) {
                    fence.setDescription(asString(values.get(i)));
                } else if (key.equals("name")) {
                    fence.setName(asString(values.get(i)));
                } else if (key.equals("ID")) {
                    fence.setID(asString(values.get(i)));
                } else if (key.equals("applicationId")) {
                    fence.setApplicationId(asString(values.get(i)));
                } else if (key.equals("geometry")) {
                    // readGeometry returns null for an unrecognised class, which leaves the fence
                    // with a null geometry rather than stopping the read.
                    fence.setGeometry(readGeometry(values.getJSONObject(i)));
                } else if (key.equals("accuracy") && !values.isNull(i)) {
                    int value = values.getInt(i);
                    Fence.Accuracy accuracy = Fence.Accuracy.High;
                    if (value == 0) {
                        accuracy = Fence.Accuracy.Low;
                    }
                    fence.setAccuracy(accuracy);
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getFenceFromJSON(): "), "> ", object, this);
        }
        return fence;
    }

    /**
     * Chooses a filter reader from the class-name suffix and returns its result. It registers
     * nothing itself, because the chosen reader does that. An unrecognised or missing class is
     * reported and yields null, so callers that collect filters can receive null entries.
     */
    public final Criterion readFilter(JSONObject object) {
        // This check also lets a pure back-reference, an object holding only "r", resolve without
        // any "c" key, because the class name is read only after it.
        if (hasReference2(object)) {
            return (Criterion) findReference(object);
        }
        Criterion filter;
        try {
            String type = object.getString("c");
            if (type.endsWith(".FenceFilter")) {
                filter = readFenceFilter(object);
            } else if (type.endsWith(".BeaconFilter")) {
                filter = readBeaconFilter(object);
            } else if (type.endsWith(".PercentageCrossedFilter")) {
                filter = readPercentageCrossedFilter(object);
            } else if (type.endsWith(".CompositeFilter")) {
                filter = readCompositeFilter(object);
            } else if (type.endsWith(".TimeOfDayRangeFilter")) {
                filter = readTimeOfDayRangeFilter(object);
            } else if (type.endsWith(".DateRangeFilter")) {
                filter = readDateRangeFilter(object);
            } else if (type.endsWith(".CalendarDateRangeFilter")) {
                filter = readCalendarDateRangeFilter(object);
            } else if (type.endsWith(".SequenceFilter")) {
                filter = readSequenceFilter(object);
            } else if (type.endsWith(".BearingFilter")) {
                filter = readBearingFilter(object);
            } else {
                if (!type.endsWith(".SpeedFilter")) {
                    // An unknown type is thrown here rather than returned, so it reaches the same
                    // report-and-null path as a missing "c".
                    throw new JSONException("unknown filter ".concat(type));
                }
                filter = readSpeedFilter(object);
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getFilterFromJSON(): "), "> ", object, this);
            filter = null;
        }
        return filter;
    }

    /**
     * Chooses a geometry reader from the class-name suffix: Polygon, Circle, BoundingBox or
     * LineString. Anything else, or a missing "c", is reported and gives null.
     */
    public final Geometry readGeometry(JSONObject object) {
        if (hasReference2(object)) {
            return (Geometry) findReference(object);
        }
        Geometry geometry;
        try {
            String type = object.getString("c");
            if (type.endsWith(".Polygon")) {
                geometry = readPolygon(object);
            } else if (type.endsWith(".Circle")) {
                geometry = readCircle(object);
            } else if (type.endsWith(".BoundingBox")) {
                geometry = readBoundingBox(object);
            } else {
                if (!type.endsWith(".LineString")) {
                    throw new JSONException("unknown geometry ".concat(type));
                }
                geometry = readLineString(object);
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getGeometryFromJSON(): "), "> ", object, this);
            geometry = null;
        }
        return geometry;
    }

    /**
     * Reads a line string. Only its vertices are kept; the start and end entries are decoded just
     * so their ids are registered. Each key has its own try.
     */
    public final LineString readLineString(JSONObject object) {
        if (hasReference2(object)) {
            return (LineString) findReference(object);
        }
        LineString lineString = new LineString();
        registerReference(lineString, object);
        try {
            if (!object.getString("c").endsWith(".LineString")) {
                throw new JSONException("wrong class; expected .LineString");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                try {
                    String key = keys.getString(i);
                    if (key.equals("vertices")) {
                        // A fresh list is built for each "vertices" key. If any entry is not a
                        // JSON object, getJSONObject throws, the per-key catch logs it, and
                        // setVertices is never called, so no partial vertex list is stored.
                        ArrayList<Point> vertices = new ArrayList<>();
                        JSONArray items = values.getJSONObject(i).getJSONArray("d");
                        for (int j = 0; j < items.length(); j++) {
                            vertices.add(readPoint(items.getJSONObject(j)));
                        }
                        lineString.setVertices(vertices);
                    } else if (key.equals("start")) {
                        // Read only to register any reference it carries.
                        readPoint(values.getJSONObject(i));
                    } else if (key.equals("end")) {
                        readPoint(values.getJSONObject(i));
                    }
                } catch (Exception e) {
                    logError("getLineStringFromJSON(): " + e.toString());
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getLineStringFromJSON(): "), "> ", object, this);
        }
        return lineString;
    }

    /**
     * Reads a location from a nested point, an altitude and two accuracy values. A single try
     * covers all keys.
     */
    public final Location readLocation(JSONObject object) {
        if (hasReference2(object)) {
            return (Location) findReference(object);
        }
        Location location = new Location();
        registerReference(location, object);
        try {
            if (!object.getString("c").endsWith(".Location")) {
                throw new JSONException("wrong class; expected .Location");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                String key = keys.getString(i);
                if (key.equals("point")) {
                    location.setPoint(readPoint(values.getJSONObject(i)));
                } else if (key.equals("altitude")) {
                    location.setAltitude(values.getDouble(i));
                } else if (key.equals("accuracy")) {
                    // The accuracy and altitudeAccuracy values are read as doubles and narrowed to
                    // float, so precision beyond float is lost, while altitude stays a double.
                    location.setAccuracy((float) values.getDouble(i));
                } else if (key.equals("altitudeAccuracy")) {
                    location.setAltitudeAccuracy((float) values.getDouble(i));
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getLocationFromJSON(): "), "> ", object, this);
        }
        return location;
    }

    /**
     * Reads a message action's string fields. Each key has its own try, so one bad entry costs
     * only that field. The iconUrl value is passed to setIconURL as a plain string, with no URL
     * parsing.
     */
    public final MessageAction readMessageAction(JSONObject object) {
        if (hasReference2(object)) {
            return (MessageAction) findReference(object);
        }
        MessageAction action = new MessageAction();
        registerReference(action, object);
        try {
            if (!object.getString("c").endsWith(".MessageAction")) {
                throw new JSONException("wrong class; expected .MessageAction");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                try {
                    String key = keys.getString(i);
                    if (key.equals("ID")) {
                        action.setID(asString(values.get(i)));
                    } else if (key.equals("description")) {
                        action.setDescription(asString(values.get(i)));
                    } else if (key.equals("actionName")) {
                        action.setActionName(asString(values.get(i)));
                    } else if (key.equals("title")) {
                        action.setTitle(asString(values.get(i)));
                    } else if (key.equals("iconUrl")) {
                        action.setIconURL(asString(values.get(i)));
                    } else if (key.equals("message")) {
                        action.setMessage(asString(values.get(i)));
                    }
                } catch (Exception e) {
                    logError("getMessageActionFromJSON(): " + e.toString());
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getMessageActionFromJSON(): "), "> ", object, this);
        }
        return action;
    }

    /**
     * Reads a filter that pairs a list of child filters with a timeout and a percentage.
     * timeOutSeconds goes to period as a long and percentage to percentage as a double, with no
     * range check on either.
     */
    public final PercentCapping readPercentageCrossedFilter(JSONObject object) {
        if (hasReference2(object)) {
            return (PercentCapping) findReference(object);
        }
        PercentCapping filter = new PercentCapping();
        registerReference(filter, object);
        try {
            if (!object.getString("c").endsWith(".PercentageCrossedFilter")) {
                throw new JSONException("wrong class; expected .PercentageCrossedFilter");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                String key = keys.getString(i);
                if (key.equals("id")) {
                    filter.setId(asString(values.get(i)));
                } else if (key.equals("timeOutSeconds")) {
                    filter.period = values.getLong(i);
                } else if (key.equals("percentage")) {
                    filter.percentage = values.getDouble(i);
                } else if (key.equals("description")) {
                    filter.setDescription(asString(values.get(i)));
                } else if (key.equals("name")) {
                    filter.setName(asString(values.get(i)));
                } else if (key.equals("filters")) {
                    // A LinkedHashSet keeps the children in first-seen order while still dropping
                    // repeats of the same instance and extra nulls from failed children.
                    LinkedHashSet criteria = new LinkedHashSet<>();
                    JSONArray items = values.getJSONObject(i).getJSONArray("d");
                    for (int j = 0; j < items.length(); j++) {
                        criteria.add(readFilter(items.getJSONObject(j)));
                    }
                    filter.criteria = criteria;
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getPercentageCrossedFilterFromJSON(): "), "> ", object, this);
        }
        return filter;
    }

    /**
     * Reads latitude and longitude as doubles and stores them unchecked; values outside ±90 or
     * ±180 pass through unchanged.
     */
    public final Point readPoint(JSONObject object) {
        if (hasReference2(object)) {
            return (Point) findReference(object);
        }
        Point point = new Point();
        registerReference(point, object);
        try {
            if (!object.getString("c").endsWith(".Point")) {
                throw new JSONException("wrong class; expected .Point");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                String key = keys.getString(i);
                if (key.equals("latitude")) {
                    point.setLatitude(values.getDouble(i));
                } else if (key.equals("longitude")) {
                    point.setLongitude(values.getDouble(i));
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getPointFromJSON(): "), "> ", object, this);
        }
        return point;
    }

    /**
     * Reads a polygon from its vertex list, ignoring every other key. Unlike readLineString, one
     * try covers all keys, so a single bad vertex ends the read and leaves the vertices unset.
     */
    public final Polygon readPolygon(JSONObject object) {
        if (hasReference2(object)) {
            return (Polygon) findReference(object);
        }
        Polygon polygon = new Polygon();
        registerReference(polygon, object);
        try {
            if (!object.getString("c").endsWith(".Polygon")) {
                throw new JSONException("wrong class; expected .Polygon");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                if (keys.getString(i).equals("vertices")) {
                    ArrayList<Point> vertices = new ArrayList<>();
                    JSONArray items = values.getJSONObject(i).getJSONArray("d");
                    for (int j = 0; j < items.length(); j++) {
                        vertices.add(readPoint(items.getJSONObject(j)));
                    }
                    polygon.setVertices(vertices);
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getPolygonFromJSON(): "), "> ", object, this);
        }
        return polygon;
    }

    /**
     * Looks up the object stored for this "r" id. It returns null when there is no "r", when the
     * id was never registered, or when reading "r" throws. Readers call it only after
     * hasReference2 returned true, so in that path it yields the registered object.
     */
    public final Object findReference(JSONObject object) {
        try {
            if (object.has("r")) {
                String reference = object.getString("r");
                return references.get(reference);
            }
        } catch (Exception e) {}
        return null;
    }

    /**
     * Reads a rule: its name, one filter through readFilter and an ordered action list through
     * readAction. Each key has its own try.
     */
    public final Rule readRule(JSONObject object) {
        if (hasReference2(object)) {
            return (Rule) findReference(object);
        }
        Rule rule = new Rule();
        registerReference(rule, object);
        try {
            if (!object.getString("c").endsWith(".Rule")) {
                throw new JSONException("wrong class; expected .Rule");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                try {
                    String key = keys.getString(i);
                    if (key.equals("name")) {
                        rule.name = asString(values.get(i));
                    } else if (key.equals("description")) {
                        // The description is read and discarded; this reader gives the Rule no
                        // description.
                        asString(values.get(i));
                    } else if (key.equals("filter")) {
                        rule.filter = readFilter(values.getJSONObject(i));
                    } else if (key.equals("actions")) {
                        // Actions keep their JSON order in an ArrayList. An action with an unknown
                        // class adds a null element instead of stopping the list; a non-object
                        // entry throws and leaves actions unset.
                        ArrayList actions = new ArrayList<>();
                        JSONArray items = values.getJSONObject(i).getJSONArray("d");
                        for (int j = 0; j < items.length(); j++) {
                            actions.add(readAction(items.getJSONObject(j)));
                        }
                        rule.actions = actions;
                    }
                } catch (Exception e) {
                    logError("getRuleFromJSON(): " + e.toString());
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getRuleFromJSON(): "), "> ", object, this);
        }
        return rule;
    }

    /**
     * Reads a rule set: its ID, a valid date range, an optional valid area and its rules. Each key
     * is read in its own try, so one broken rule list does not lose the ID or the ranges.
     */
    public final RulesUpdate readRuleSet(JSONObject object) {
        if (hasReference2(object)) {
            return (RulesUpdate) findReference(object);
        }
        RulesUpdate ruleSet = new RulesUpdate();
        registerReference(ruleSet, object);
        try {
            if (!object.getString("c").endsWith(".RuleSet")) {
                throw new JSONException("wrong class; expected .RuleSet");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                try {
                    String key = keys.getString(i);
                    // Setup and teardown actions are skipped.
                    if (!key.equals("teardownActions")) {
                        if (key.equals("ID")) {
                            ruleSet.setID(asString(values.get(i)));
                        } else if (!key.equals("setupActions")) {
                            if (key.equals("validDateRange")) {
                                // validDateRange is decoded as an epoch-based DateInterval, not as
                                // a calendar-date range.
                                ruleSet.validDateRange = readDateRange(values.getJSONObject(i));
                            } else if (key.equals("validArea")) {
                                // A JSON null validArea leaves the field untouched. A non-null
                                // value can still give null if readGeometry does not recognise the
                                // class.
                                if (!values.isNull(i)) {
                                    ruleSet.validArea = readGeometry(values.getJSONObject(i));
                                }
                            } else if (key.equals("rules")) {
                                // Rules go into a HashSet, so their order in the JSON is not kept,
                                // and a rule object referenced twice appears once.
                                HashSet rules = new HashSet<>();
                                JSONArray items = values.getJSONObject(i).getJSONArray("d");
                                for (int j = 0; j < items.length(); j++) {
                                    rules.add(readRule(items.getJSONObject(j)));
                                }
                                ruleSet.rules = rules;
                            }
                        }
                    }
                } catch (Exception e) {
                    logError("getRuleSetFromJSON(): " + e.toString());
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getRuleSetFromJSON(): "), "> ", object, this);
        }
        return ruleSet;
    }

    /**
     * Reads the same key set as readPercentageCrossedFilter into an ExclusiveCapping. The two
     * readers differ only in the expected class name and the type they build.
     */
    public final ExclusiveCapping readSequenceFilter(JSONObject object) {
        if (hasReference2(object)) {
            return (ExclusiveCapping) findReference(object);
        }
        ExclusiveCapping filter = new ExclusiveCapping();
        registerReference(filter, object);
        try {
            if (!object.getString("c").endsWith(".SequenceFilter")) {
                throw new JSONException("wrong class; expected .SequenceFilter");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                String key = keys.getString(i);
                if (key.equals("id")) {
                    filter.setId(asString(values.get(i)));
                } else if (key.equals("timeOutSeconds")) {
                    filter.period = values.getLong(i);
                } else if (key.equals("percentage")) {
                    filter.percentage = values.getDouble(i);
                } else if (key.equals("description")) {
                    filter.setDescription(asString(values.get(i)));
                } else if (key.equals("name")) {
                    filter.setName(asString(values.get(i)));
                } else if (key.equals("filters")) {
                    LinkedHashSet criteria = new LinkedHashSet<>();
                    JSONArray items = values.getJSONObject(i).getJSONArray("d");
                    for (int j = 0; j < items.length(); j++) {
                        criteria.add(readFilter(items.getJSONObject(j)));
                    }
                    filter.criteria = criteria;
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getSequenceFilterFromJSON(): "), "> ", object, this);
        }
        return filter;
    }

    /**
     * Reads a speed filter. minimumSpeed is read with getLong into speedMin, and maximumSpeed with
     * getDouble into speedMax. Neither units nor min-below-max ordering are checked here.
     */
    public final SpeedCriterion readSpeedFilter(JSONObject object) {
        if (hasReference2(object)) {
            return (SpeedCriterion) findReference(object);
        }
        SpeedCriterion filter = new SpeedCriterion();
        registerReference(filter, object);
        try {
            if (!object.getString("c").endsWith(".SpeedFilter")) {
                throw new JSONException("wrong class; expected .SpeedFilter");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                String key = keys.getString(i);
                if (key.equals("id")) {
                    filter.setId(asString(values.get(i)));
                } else if (key.equals("minimumSpeed")) {
                    filter.speedMin = values.getLong(i);
                } else if (key.equals("maximumSpeed")) {
                    filter.speedMax = values.getDouble(i);
                } else if (key.equals("description")) {
                    filter.setDescription(asString(values.get(i)));
                } else if (key.equals("name")) {
                    filter.setName(asString(values.get(i)));
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getSpeedFilterFromJSON(): "), "> ", object, this);
        }
        return filter;
    }

    /**
     * Reads a time of day from hour, minute and seconds integers, each reduced into its range
     * before it is stored.
     */
    public final TimeOfDay readTimeOfDay(JSONObject object) {
        if (hasReference2(object)) {
            return (TimeOfDay) findReference(object);
        }
        TimeOfDay timeOfDay = new TimeOfDay();
        registerReference(timeOfDay, object);
        try {
            if (!object.getString("c").endsWith(".TimeOfDay")) {
                throw new JSONException("wrong class; expected .TimeOfDay");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                String key = keys.getString(i);
                if (key.equals("hour")) {
                    // Each part is reduced modulo its range, so hour 25 becomes 1 and minute 75
                    // becomes 15. Java's % keeps the sign, so -1 stays -1 rather than wrapping to
                    // 23.
                    timeOfDay.hour = values.getInt(i) % 24;
                } else if (key.equals("minute")) {
                    timeOfDay.minute = values.getInt(i) % 60;
                } else if (key.equals("seconds")) {
                    timeOfDay.second = values.getInt(i) % 60;
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getTimeOfDayFromJSON(): "), "> ", object, this);
        }
        return timeOfDay;
    }

    /**
     * Reads a time-of-day range filter. timeOfDayRange is decoded by readTimeOfDayRange into
     * timeOfDayInterval, and each key has its own try.
     */
    public final TimeOfDayCriterion readTimeOfDayRangeFilter(JSONObject object) {
        if (hasReference2(object)) {
            return (TimeOfDayCriterion) findReference(object);
        }
        TimeOfDayCriterion filter = new TimeOfDayCriterion();
        registerReference(filter, object);
        try {
            if (!object.getString("c").endsWith(".TimeOfDayRangeFilter")) {
                throw new JSONException("wrong class; expected .TimeOfDayRangeFilter");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                try {
                    String key = keys.getString(i);
                    if (key.equals("id")) {
                        filter.setId(asString(values.get(i)));
                    } else if (key.equals("description")) {
                        filter.setDescription(asString(values.get(i)));
                    } else if (key.equals("name")) {
                        filter.setName(asString(values.get(i)));
                    } else if (key.equals("timeOfDayRange")) {
                        filter.timeOfDayInterval = readTimeOfDayRange(values.getJSONObject(i));
                    }
                } catch (Exception e) {
                    logError("getTimeOfDayRangeFilterFromJSON(): " + e.toString());
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getTimeOfDayRangeFilterFromJSON(): "), "> ", object, this);
        }
        return filter;
    }

    /**
     * Decodes a daily window as a start TimeOfDay and a numeric interval. The start is stored in
     * a; the interval is passed to setOffset, which decides how it is applied.
     */
    public final TimeOffset readTimeOfDayRange(JSONObject object) {
        if (hasReference2(object)) {
            return (TimeOffset) findReference(object);
        }
        TimeOffset range = new TimeOffset();
        registerReference(range, object);
        try {
            if (!object.getString("c").endsWith(".TimeOfDayRange")) {
                throw new JSONException("wrong class; expected .TimeOfDayRange");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                String key = keys.getString(i);
                if (key.equals("interval")) {
                    range.setOffset(values.getDouble(i));
                } else if (key.equals("start")) {
                    range.a = readTimeOfDay(values.getJSONObject(i));
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getTimeOfDayRangeFromJSON(): "), "> ", object, this);
        }
        return range;
    }

    /**
     * Reads a URL action's ID, description, action name and url. The url is stored as a string
     * without validation, and each key has its own try.
     */
    public final URLAction readUrlAction(JSONObject object) {
        if (hasReference2(object)) {
            return (URLAction) findReference(object);
        }
        URLAction action = new URLAction();
        registerReference(action, object);
        try {
            if (!object.getString("c").endsWith(".URLAction")) {
                throw new JSONException("wrong class; expected .URLAction");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                try {
                    String key = keys.getString(i);
                    if (key.equals("ID")) {
                        action.setID(asString(values.get(i)));
                    } else if (key.equals("description")) {
                        action.setDescription(asString(values.get(i)));
                    } else if (key.equals("actionName")) {
                        action.setActionName(asString(values.get(i)));
                    } else if (key.equals("url")) {
                        action.setUrl(asString(values.get(i)));
                    }
                } catch (Exception e) {
                    logError("getURLActionFromJSON(): " + e.toString());
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getURLActionFromJSON(): "), "> ", object, this);
        }
        return action;
    }

    /**
     * Builds a Version and registers it under its "r" id but returns nothing, so the decoded
     * version is reachable only through the references map. The whole qualified class name must
     * match as a suffix. The revision key maps to patch, mirroring versionToJSON.
     */
    public final void readVersion(JSONObject object) {
        if (hasReference2(object)) {
            Version version = (Version) findReference(object);
            return;
        }
        Version version = new Version();
        registerReference(version, object);
        try {
            if (!object.getString("c").endsWith("au.com.melmeren.util.Version")) {
                throw new JSONException("wrong class; expected au.com.melmeren.util.Version");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                String key = keys.getString(i);
                if (key.equals("revision")) {
                    version.patch = values.getInt(i);
                } else if (key.equals("major")) {
                    version.major = values.getInt(i);
                } else if (key.equals("minor")) {
                    version.minor = values.getInt(i);
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getVersionFromJSON(): "), "> ", object, this);
        }
    }

    /**
     * Reads a zone check-in/out action. checkOut and notifyApplication are booleans,
     * suppressionSeconds is a double, and the zone id, name and description are strings.
     */
    public final ZoneCheckInOutAction readZoneCheckInOutAction(JSONObject object) {
        if (hasReference2(object)) {
            return (ZoneCheckInOutAction) findReference(object);
        }
        ZoneCheckInOutAction action = new ZoneCheckInOutAction();
        registerReference(action, object);
        try {
            if (!object.getString("c").endsWith(".ZoneCheckInOutAction")) {
                throw new JSONException("wrong class; expected .ZoneCheckInOutAction");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                try {
                    String key = keys.getString(i);
                    if (key.equals("checkOut")) {
                        // getBoolean throws on a JSON null; the per-key catch then logs it and
                        // leaves the flag at its default.
                        action.setCheckOut(values.getBoolean(i));
                    } else if (key.equals("notifyApplication")) {
                        action.setNotifyApplication(values.getBoolean(i));
                    } else if (key.equals("suppressRules")) {
                        // A separate try gives a broken suppressRules list its own message, which
                        // includes the whole action object's text. Rules read before the failure
                        // stay registered in references.
                        try {
                            // The rules are read only to register their references.
                            JSONArray items = values.getJSONObject(i).getJSONArray("d");
                            for (int j = 0; j < items.length(); j++) {
                                readRule(items.getJSONObject(j));
                            }
                        } catch (Exception e) {
                            logError("getZoneCheckInOutActionFromJSON(): referenced HashSet: " + e.toString() + "> "
                                    + object.toString());
                        }
                    } else if (key.equals("suppressionSeconds")) {
                        action.setSuppressionSeconds(values.getDouble(i));
                    } else if (key.equals("zoneId")) {
                        action.setZoneId(asString(values.get(i)));
                    } else if (key.equals("zoneName")) {
                        action.setZoneName(asString(values.get(i)));
                    } else if (key.equals("zoneDescription")) {
                        action.setZoneDescription(asString(values.get(i)));
                    }
                } catch (Exception e) {
                    logError("getZoneCheckInOutActionFromJSON(): " + e.toString());
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getZoneCheckInOutActionFromJSON(): "), "> ", object, this);
        }
        return action;
    }

    /**
     * Returns true only when the object has an "r" id that is already in references. The first try
     * answers false when there is no "r" and when reading it throws.
     */
    public final boolean hasReference2(JSONObject object) {
        boolean containsKey;
        try {
            if (!object.has("r")) {
                return false;
            }
            String reference = object.getString("r");
            containsKey = references.containsKey(reference);
        } catch (Exception e) {
            return false;
        }
        try {
            // An object with an unknown "r" and no "c" cannot be decoded as a new object, so that
            // case is logged to errors before false is returned. With "c" present it is a first
            // occurrence and the caller reads it normally.
            if (!containsKey && !object.has("c")) {
                logError("hasReference(): must have reference but not found for object: " + object.toString());
            }
            // The second try only guards building the log message; the lookup result is returned
            // either way.
            return containsKey;
        } catch (Exception e) {
            return containsKey;
        }
    }

    /**
     * Encodes a device data-log entry in the value/key layout the readers expect. Values and keys
     * are appended pairwise, so index i of "v" always belongs to key i of "k"; a new field needs
     * both puts, in the same position.
     */
    public final JSONObject logEntryToJSON(RemoteDeviceDataLogEntry entry) {
        JSONObject object = new JSONObject();
        JSONObject data = new JSONObject();
        JSONArray values = new JSONArray();
        JSONArray keys = new JSONArray();
        try {
            values.put(entry.getApiKey());
            keys.put("apiKey");
            values.put(entry.getInstallationRef());
            keys.put("installationRef");
            values.put(entry.getLocationMethod());
            keys.put("locationMethod");
            values.put(entry.getBatteryStatus());
            keys.put("batteryStatus");
            values.put(entry.getUserName());
            keys.put("userName");
            values.put(entry.getBackLightStatus());
            keys.put("backLightStatus");
            values.put(entry.getPlatform());
            keys.put("platform");
            values.put(entry.getSpeed());
            keys.put("speed");
            values.put(entry.getDeviceType());
            keys.put("deviceType");
            values.put(entry.getOsVersion());
            keys.put("osVersion");
            values.put(entry.getSdkVersion());
            keys.put("sdkVersion");
            values.put(entry.getExceptionTraceLog());
            keys.put("exceptionTraceLog");
            values.put(entry.getDebugLog());
            keys.put("debugLog");
            values.put(entry.getPackageName());
            keys.put("packageName");
            // The timestamp is sent as epoch milliseconds through getTime, and a null timestamp
            // throws here.
            values.put(entry.getTimeStamp().getTime());
            keys.put("timeStamp");
            // The location is nested as a fully encoded Location object, with its own "c" and "d",
            // not as a flat set of fields.
            values.put(locationToJSON(entry.getGeoLocation()));
            keys.put("geoLocation");
            // "d" and "c" are attached only after every value was added, so an exception earlier
            // in the method returns an empty object instead of a partial one.
            data.put("v", values);
            data.put("k", keys);
            object.put("d", data);
            object.put("c", "au.com.melmeren.application.model.log.RemoteDeviceDataLogEntry");
        } catch (Exception e) {
            logError("getJSONForRemoteDeviceDataLogEntry(): " + e.toString());
        }
        return object;
    }

    /**
     * Writes the four fields readLocation reads, under the same key names, so a location encoded
     * here decodes back field for field. A null location throws on getPoint and yields an empty
     * object.
     */
    public final JSONObject locationToJSON(Location location) {
        JSONObject object = new JSONObject();
        JSONObject data = new JSONObject();
        JSONArray values = new JSONArray();
        JSONArray keys = new JSONArray();
        try {
            // A null point is not fatal here: pointToJSON logs its own error and returns an empty
            // object, which is stored as the point value.
            values.put(pointToJSON(location.getPoint()));
            keys.put("point");
            values.put(location.getAltitude());
            keys.put("altitude");
            values.put(location.getAccuracy());
            keys.put("accuracy");
            values.put(location.getAltitudeAccuracy());
            keys.put("altitudeAccuracy");
            data.put("v", values);
            data.put("k", keys);
            object.put("d", data);
            object.put("c", "au.com.melmeren.model.geo.Location");
        } catch (Exception e) {
            logError("getJSONForLocation(): " + e.toString());
        }
        return object;
    }

    /**
     * Writes latitude and then longitude. None of these encoders write an "r" id, so each call
     * yields an independent object, even for the same Point.
     */
    public final JSONObject pointToJSON(Point point) {
        JSONObject object = new JSONObject();
        JSONObject data = new JSONObject();
        JSONArray values = new JSONArray();
        JSONArray keys = new JSONArray();
        try {
            values.put(point.getLatitude());
            keys.put("latitude");
            values.put(point.getLongitude());
            keys.put("longitude");
            data.put("v", values);
            data.put("k", keys);
            object.put("d", data);
            object.put("c", "au.com.melmeren.model.geo.Point");
        } catch (Exception e) {
            logError("getJSONForPoint(): " + e.toString());
        }
        return object;
    }

    /**
     * The patch number is written under the key "revision", which readVersion maps back to patch.
     * A null version throws inside the try and gives an empty object.
     */
    public final JSONObject versionToJSON(Version version) {
        JSONObject object = new JSONObject();
        JSONObject data = new JSONObject();
        JSONArray values = new JSONArray();
        JSONArray keys = new JSONArray();
        try {
            values.put(version.major);
            keys.put("major");
            values.put(version.minor);
            keys.put("minor");
            values.put(version.patch);
            keys.put("revision");
            data.put("v", values);
            data.put("k", keys);
            object.put("d", data);
            object.put("c", "au.com.melmeren.util.Version");
        } catch (Exception e) {
            logError("getJSONForVersion(): " + e.toString());
        }
        return object;
    }

    /**
     * Chooses the encoder by runtime type, checking RulesRequest first and then DataLogRequest.
     * Any other type, and a null request, whose getClass call throws, is logged and gives null;
     * the other encoders return an object even when they fail.
     */
    public final JSONObject requestToJSON(Request request) {
        try {
            if (request instanceof RulesRequest) {
                return rulesRequestToJSON((RulesRequest) request);
            }
            if (!(request instanceof DataLogRequest)) {
                throw new JSONException("unknown request ".concat(request.getClass().getName()));
            }
            return dataLogRequestToJSON((DataLogRequest) request);
        } catch (Exception e) {
            logError("getJSONForRequest(): " + e.toString());
            return null;
        }
    }

    /**
     * Encodes the platform name and API key of device credentials, keeping four value/key pairs so
     * both arrays stay the same length.
     */
    public final JSONObject deviceCredentialsToJSON(DeviceCredentials credentials) {
        JSONObject object = new JSONObject();
        JSONObject data = new JSONObject();
        JSONArray values = new JSONArray();
        JSONArray keys = new JSONArray();
        try {
            // User and package name are always sent empty.
            values.put((Object) null);
            keys.put("userName");
            values.put(credentials.platformName);
            keys.put("platformName");
            values.put((Object) null);
            keys.put("packageName");
            values.put(credentials.apiKey);
            keys.put("apiKey");
            data.put("v", values);
            data.put("k", keys);
            object.put("d", data);
            object.put("c", "au.com.melmeren.web.api.model.authentication.credentials.DeviceCredentials");
        } catch (Exception e) {
            logError("getJSONForDeviceCredentials(): " + e.toString());
        }
        return object;
    }

    /**
     * Nests the encoded credentials, version and log entry, then adds the header from
     * appendTelegraphHeader before the class name.
     */
    public final JSONObject dataLogRequestToJSON(DataLogRequest request) {
        JSONObject object = new JSONObject();
        JSONObject data = new JSONObject();
        JSONArray values = new JSONArray();
        JSONArray keys = new JSONArray();
        try {
            // Credentials of any type other than DeviceCredentials make this cast throw before
            // anything is attached, so the result is an empty object plus an entry in errors.
            values.put(deviceCredentialsToJSON((DeviceCredentials) request.credentials));
            keys.put("credentials");
            values.put(versionToJSON(request.version));
            keys.put("version");
            values.put(logEntryToJSON(request.remoteDeviceDataLogEntry));
            keys.put("remoteDeviceDataLogEntry");
            data.put("v", values);
            data.put("k", keys);
            object.put("d", data);
            appendTelegraphHeader(object);
            object.put("c", "au.com.melmeren.web.api.model.log.DataLogRequest");
        } catch (Exception e) {
            logError("getJSONForDataLogRequest(): " + e.toString());
        }
        return object;
    }

    /**
     * Copies seven client-status fields straight from ClientData's public fields; nothing is
     * converted or defaulted.
     */
    public final JSONObject clientDataToJSON(ClientData clientData) {
        JSONObject object = new JSONObject();
        JSONObject data = new JSONObject();
        JSONArray values = new JSONArray();
        JSONArray keys = new JSONArray();
        try {
            values.put(clientData.backLightStatus);
            keys.put("backLightStatus");
            values.put(clientData.installationRef);
            keys.put("installationRef");
            values.put(clientData.locationMethod);
            keys.put("locationMethod");
            values.put(clientData.batteryStatus);
            keys.put("batteryStatus");
            values.put(clientData.deviceType);
            keys.put("deviceType");
            values.put(clientData.osVersion);
            keys.put("osVersion");
            values.put(clientData.speed);
            keys.put("speed");
            data.put("v", values);
            data.put("k", keys);
            object.put("d", data);
            object.put("c", "au.com.melmeren.web.api.model.rules.ClientData");
        } catch (Exception e) {
            logError("getJSONForClientData(): " + e.toString());
        }
        return object;
    }

    /**
     * Encodes a rules request: the fence limit, the device position as a nested Point, the
     * credentials, the version and the client data. It adds the same header as
     * dataLogRequestToJSON; no other encoder here adds one.
     */
    public final JSONObject rulesRequestToJSON(RulesRequest request) {
        JSONObject object = new JSONObject();
        JSONObject data = new JSONObject();
        JSONArray values = new JSONArray();
        JSONArray keys = new JSONArray();
        try {
            values.put(request.maxNumberOfFencesToReturn);
            keys.put("maxNumberOfFencesToReturn");
            values.put(pointToJSON(request.currentDevicePosition));
            keys.put("currentDevicePosition");
            values.put(deviceCredentialsToJSON((DeviceCredentials) request.credentials));
            keys.put("credentials");
            // The radius is sent as the constant 0; no field of the request feeds it.
            values.put(0);
            keys.put("radius");
            values.put(versionToJSON(request.version));
            keys.put("version");
            values.put(clientDataToJSON(request.clientData));
            keys.put("clientData");
            data.put("v", values);
            data.put("k", keys);
            object.put("d", data);
            appendTelegraphHeader(object);
            object.put("c", "au.com.melmeren.web.api.model.rules.RulesRequest");
        } catch (Exception e) {
            logError("getJSONForRulesRequest(): " + e.toString());
        }
        return object;
    }

    /**
     * Stores the object under its "r" id when the JSON has one. A repeated id replaces the earlier
     * entry. Objects without "r" are not recorded, so nothing can refer to them later, and any
     * exception while reading "r" is swallowed.
     */
    public final void registerReference(Object value, JSONObject object) {
        try {
            if (object.has("r")) {
                String reference = object.getString("r");
                references.put(reference, value);
            }
        } catch (Exception e) {}
    }

    /**
     * The labels used in these messages differ from the Java method names; readRule, for example,
     * logs as getRuleFromJSON(), so search for that label when tracing an error.
     */
    public final void logError(String message) {
        errors.add(message);
    }

    /**
     * Adds a "p" string and an "o" options object holding four fixed settings to a top-level
     * request. The values are constants, and nothing in this class reads them back.
     */
    public final void appendTelegraphHeader(JSONObject object) {
        try {
            object.put("p", "Java");
            JSONObject options = new JSONObject();
            options.put("StringLookup", false);
            options.put("ShortKeys", true);
            options.put("MapOrdering", 1);
            options.put("Profile", "Mobile");
            object.put("o", options);
        } catch (Exception e) {
            logError("appendTelegraphHeaderToJSON(): " + e.toString());
        }
    }

    /**
     * Chooses a reader from the class-name suffix for message, URL, zone check-in/out or
     * application-notification actions. Unknown or missing class names are reported and give null,
     * which readRule adds to its action list unchanged.
     */
    public final Action readAction(JSONObject object) {
        if (hasReference2(object)) {
            return (Action) findReference(object);
        }
        Action action;
        try {
            String type = object.getString("c");
            if (type.endsWith(".MessageAction")) {
                action = readMessageAction(object);
            } else if (type.endsWith(".URLAction")) {
                action = readUrlAction(object);
            } else if (type.endsWith(".ZoneCheckInOutAction")) {
                action = readZoneCheckInOutAction(object);
            } else {
                if (!type.endsWith(".ApplicationNotificationAction")) {
                    throw new JSONException("unknown action ".concat(type));
                }
                action = readApplicationNotificationAction(object);
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getActionFromJSON(): "), "> ", object, this);
            action = null;
        }
        return action;
    }

    /**
     * Reads an application notification action's ID, description, action name and an optional
     * string-to-string custom data map.
     */
    public final ApplicationNotificationAction readApplicationNotificationAction(JSONObject object) {
        if (hasReference2(object)) {
            return (ApplicationNotificationAction) findReference(object);
        }
        ApplicationNotificationAction action = new ApplicationNotificationAction();
        registerReference(action, object);
        try {
            if (!object.getString("c").endsWith(".ApplicationNotificationAction")) {
                throw new JSONException("wrong class; expected .ApplicationNotificationAction");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                String key = keys.getString(i);
                if (key.equals("ID")) {
                    action.setID(asString(values.get(i)));
                } else if (key.equals("description")) {
                    action.setDescription(asString(values.get(i)));
                } else if (key.equals("actionName")) {
                    action.setActionName(asString(values.get(i)));
                } else if (key.equals("customData") && !values.isNull(i)) {
                    try {
                        HashMap<String, String> customData = new HashMap<>();
                        JSONObject mapData = values.getJSONObject(i).getJSONObject("d");
                        JSONArray mapValues = mapData.getJSONArray("v");
                        JSONArray mapKeys = mapData.getJSONArray("k");
                        // This loop is bounded by the key array, the reverse of the outer loop:
                        // surplus values are ignored, and a missing value makes getString throw.
                        for (int j = 0; j < mapKeys.length(); j++) {
                            customData.put(mapKeys.getString(j), mapValues.getString(j));
                        }
                        action.setCustomData(customData);
                    } catch (Exception e) {
                        logError("getApplicationNotificationActionFromJSON():Customdata " + e.toString());
                        // Any failure in the map discards it entirely by setting custom data to
                        // null. The inner catch still lets the remaining keys of the action be
                        // read.
                        action.setCustomData(null);
                    }
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getApplicationNotificationActionFromJSON(): "), "> ", object, this);
        }
        return action;
    }

    /**
     * Reads a beacon filter: an id, name, description, a proximity code and one beacon. A single
     * try covers all keys.
     */
    public final BeaconFilter readBeaconFilter(JSONObject object) {
        if (hasReference2(object)) {
            return (BeaconFilter) findReference(object);
        }
        BeaconFilter filter = new BeaconFilter();
        registerReference(filter, object);
        try {
            if (!object.getString("c").endsWith(".BeaconFilter")) {
                throw new JSONException("wrong class; expected .BeaconFilter");
            }
            JSONObject data = object.getJSONObject("d");
            JSONArray values = data.getJSONArray("v");
            JSONArray keys = data.getJSONArray("k");
            for (int i = 0; i < values.length(); i++) {
                String key = keys.getString(i);
                if (key.equals("id")) {
                    filter.setId(asString(values.get(i)));
                } else if (key.equals("proximity")) {
                    // Proximity codes are 1 Immediate, 2 Near and 3 Far. Zero and any other value
                    // fall back to Unknown rather than null.
                    int value = values.getInt(i);
                    Proximity proximity = Proximity.Unknown;
                    if (value == 1) {
                        proximity = Proximity.Immediate;
                    } else if (value == 2) {
                        proximity = Proximity.Near;
                    } else if (value == 3) {
                        proximity = Proximity.Far;
                    }
                    filter.setProximity(proximity);
                } else if (key.equals("description")) {
                    filter.setDescription(asString(values.get(i)));
                } else if (key.equals("name")) {
                    filter.setName(asString(values.get(i)));
                } else if (key.equals("beacon")) {
                    // The beacon goes through readBeacon, so filters naming one beacon id share
                    // one Beacon instance.
                    filter.setBeacon(readBeacon(values.getJSONObject(i)));
                }
            }
        } catch (Exception e) {
            ParseErrorLog.report(e, new StringBuilder("getBeaconFilterFromJSON(): "), "> ", object, this);
        }
        return filter;
    }
}
