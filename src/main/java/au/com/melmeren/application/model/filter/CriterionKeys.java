package au.com.melmeren.application.model.filter;

/** The keys under which the engine hands each kind of criterion its data. */
public enum CriterionKeys {
    Fences,
    Beacons,
    Time,
    Bearing,
    Speed
}
