package unnamed;

/** Gives the tracker the signed-in user it tags its events with (null when nobody is signed in). */
public interface TrackerSink {
    TrackerUser getTrackerUser();
}
