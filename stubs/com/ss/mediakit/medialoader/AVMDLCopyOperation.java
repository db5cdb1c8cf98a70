// Stand-in for the media loader of the video player: a cache copy operation.
package com.ss.mediakit.medialoader;

public class AVMDLCopyOperation {
}
