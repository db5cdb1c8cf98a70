package unnamed;

/** The live popup capability ("popup.live"), set up with the application. */
public interface LivePopupService extends AppInitializer {
}
