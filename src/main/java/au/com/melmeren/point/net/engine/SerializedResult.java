/*
 * Wraps a detailed result as a Serializable value, keeping it under its ResultData base type.
 */
package au.com.melmeren.point.net.engine;

import java.io.Serializable;

import g6.ResultData;
import j6.DetailedResultData;

public final class SerializedResult implements Serializable {

    public final ResultData data;

    public SerializedResult(DetailedResultData data) {
        this.data = data;
    }
}
