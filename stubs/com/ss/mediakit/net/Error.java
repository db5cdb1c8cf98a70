// Stand-in for the media loader of the video player: a DNS error.
package com.ss.mediakit.net;

public class Error {
    public int code;
    public String description;

    @Override
    public String toString() {
        return code + ":" + description;
    }
}
