package com.ft.sdk;

import com.ft.sdk.garble.bean.Status;

import java.util.Map;

/**
 * The app's log lines to the monitoring SDK: each is queued for the log upload with its status;
 * nothing is kept while the SDK is not installed.
 */
public class FTLogger {
    private static final FTLogger INSTANCE = new FTLogger();

    public static FTLogger getInstance() {
        return INSTANCE;
    }

    public void logBackground(String content, Status status, Map property, boolean isSilence) {
        FTSdk.addLog(content, status.toString());
    }
}
