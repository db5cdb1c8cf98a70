// Stand-in for the Sigmob SDK's MRAID container listener (told when a container has been laid out).
package com.sigmob.sdk.mraid2;

public interface c {
    void a(boolean shown, int x, int y);
}
