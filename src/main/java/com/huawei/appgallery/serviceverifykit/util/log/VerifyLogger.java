/*
 * One shared logger writes every message under the single Android log tag ServiceVerifyKit, with
 * the caller's tag placed in front of the message text.
 */
package com.huawei.appgallery.serviceverifykit.util.log;

import android.util.Log;

public final class VerifyLogger {
    /**
     * The private constructor allows no other instance.
     */
    public static final VerifyLogger INSTANCE = new VerifyLogger();

    private VerifyLogger() {
    }

    public void info(String tag, String message) {
        Log.i("ServiceVerifyKit", tag + ": " + message);
    }

    public void warn(String tag, String message) {
        Log.w("ServiceVerifyKit", tag + ": " + message);
    }

    public void error(String tag, String message) {
        Log.e("ServiceVerifyKit", tag + ": " + message);
    }

    public void error(String tag, String message, Throwable throwable) {
        // Passing the throwable makes its stack trace appear in the log.
        Log.e("ServiceVerifyKit", tag + ": " + message, throwable);
    }
}
