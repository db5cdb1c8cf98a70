// Stand-in for the media loader of the video player: data loader log lines.
package com.ss.mediakit.medialoader;

import com.ss.mediakit.medialoader.AVMDLCopyOperation;

public class AVMDLDataLoader {
    public static String a(AVMDLCopyOperation operation) {
        return "AVMDLDataLoader.a" + " " + operation;
    }
}
