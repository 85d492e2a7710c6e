/*
 * Supplies one shared RxJava error consumer that logs the full stack trace at error level under
 * the tag "Observable". The private constructor prevents instances.
 */
package com.eltetix.sdk.utils;

import android.util.Log;

import io.reactivex.functions.Consumer;

public class RXUtil {
    private static final Consumer<Throwable> LOG_ERROR = RXUtil::logThrowable;

    private static void logThrowable(Throwable throwable) {
        Log.e("Observable", Log.getStackTraceString(throwable));
    }

    public static Consumer<Throwable> logError() {
        return LOG_ERROR;
    }

    private RXUtil(){

    }
}
