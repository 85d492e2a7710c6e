package rulesapi;

import au.com.melmeren.model.geo.Point;

import request.Request;

/** Asks for the rules around the device's position. */
public class RulesRequest extends Request {
    public int maxNumberOfFencesToReturn;
    public Point currentDevicePosition;
    public ClientData clientData;
}
