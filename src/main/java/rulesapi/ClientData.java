package rulesapi;

/** The device's state sent along with a rules request. */
public class ClientData {
    public String backLightStatus;
    public String installationRef;
    public String locationMethod;
    public int batteryStatus;
    public String deviceType;
    public String osVersion;
    public double speed;
}
