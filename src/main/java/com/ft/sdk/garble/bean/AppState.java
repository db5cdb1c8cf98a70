/*
 * Lists the app lifecycle states, each printed in lower case.
 */
package com.ft.sdk.garble.bean;

import java.util.Locale;

public enum AppState {
    UNKNOWN,//未知
    STARTUP,//启动
    RUN,//运行
    BACKGROUND; //后台

    /**
     * Matching is case-sensitive: "run" gives RUN, while "RUN" or null gives UNKNOWN.
     */
    public static AppState getValueFrom(String stateStr) {
        AppState[] states = AppState.values();
        for (int i = 0; i < AppState.values().length; i++) {
            if (states[i].toString().toLowerCase(Locale.ROOT).equals(stateStr)) {
                return states[i];
            }
        }
        return UNKNOWN;
    }

    @Override
    public String toString() {
        return super.toString().toLowerCase(Locale.ROOT);
    }
}
