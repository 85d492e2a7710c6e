package criterion;

import ble.ScanListener;

/**
 * A rule engine that supplies criteria with their current values (location, time, speed,
 * bearing, beacons): ZoneRuleEngine registers itself with the engine state as one when beacons
 * are active, hears the beacon readings the location engine passes on, and attaches its providers
 * to the criteria of each rule.
 */
public interface CriterionUpdater extends ScanListener {
}
