// Stand-in for the TTVideoEngine video player: provider of subtitle descriptions.
package com.ss.ttvideoengine;

public interface SubDesInfoModelProvider {
}
