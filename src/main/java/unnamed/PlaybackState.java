/*
 * Read-only view of a playback session, its item list and whether playback is running.
 */
package unnamed;

import java.util.List;

public interface PlaybackState {
   PlaybackSession getSession();

   List getItems();

   boolean isPlaying();
}
