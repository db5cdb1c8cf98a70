// Stand-in for the media loader of the video player: custom HTTP DNS parser.
package com.ss.mediakit.net;

public class AVMDLCustomHTTPDNSParser {
}
