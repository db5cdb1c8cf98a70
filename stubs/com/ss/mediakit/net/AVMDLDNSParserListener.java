// Stand-in for the media loader of the video player: DNS parser listener.
package com.ss.mediakit.net;

public interface AVMDLDNSParserListener {
}
