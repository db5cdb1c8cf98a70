// Stand-in for the TTVideoEngine video player: an engine error (domain and code).
package com.ss.ttvideoengine.utils;

public class Error {
    public final String domain;
    public final int code;

    public Error(String domain, int code) {
        this.domain = domain;
        this.code = code;
    }
}
