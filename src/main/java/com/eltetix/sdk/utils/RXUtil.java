package com.eltetix.sdk.utils;

import android.util.Log;

import pl.b_2;

public class RXUtil {
    /**
     * One shared instance, so every caller of logError() gets the same object. It logs the full
     * stack trace under the tag "Observable".
     */
    private static final b_2<Throwable> LOG_ERROR = RXUtil::logThrowable;

    private static void logThrowable(Throwable throwable) {
        Log.e("Observable", Log.getStackTraceString(throwable));
    }

    public static b_2<Throwable> logError() {
        return LOG_ERROR;
    }

    private RXUtil(){

    }
}
