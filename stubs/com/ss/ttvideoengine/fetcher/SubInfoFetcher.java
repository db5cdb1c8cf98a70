// Stand-in for the TTVideoEngine video player: subtitle info fetcher; keeps the last result.
package com.ss.ttvideoengine.fetcher;

public class SubInfoFetcher {
    public String lastResult;

    public static void a(SubInfoFetcher fetcher, String result) {
        fetcher.lastResult = result;
    }
}
