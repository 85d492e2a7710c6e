package datalog;

import au.com.melmeren.application.model.log.RemoteDeviceDataLogEntry;

import request.Request;

/** Sends one device log entry (a crash or debug log) to the data-log service. */
public class DataLogRequest extends Request {
    public RemoteDeviceDataLogEntry remoteDeviceDataLogEntry;
}
