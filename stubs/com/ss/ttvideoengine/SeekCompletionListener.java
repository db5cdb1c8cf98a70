// Stand-in for the TTVideoEngine video player: seek completion callback.
package com.ss.ttvideoengine;

public interface SeekCompletionListener {
    void onCompletion(boolean success);
}
