package request;

import app.util2.Version;

/** A request to the rules or data-log service: who asks (credentials) and with which protocol version. */
public abstract class Request {
    public Object credentials;
    public Version version;
}
