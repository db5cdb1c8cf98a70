// Stand-in for the media loader of the video player: one resolved host.
package com.ss.mediakit.net;

public class AVMDLDNSInfo {
    public String host;
    public String ipList;
    public long expiredTime;

    @Override
    public String toString() {
        return host + "=" + ipList;
    }
}
