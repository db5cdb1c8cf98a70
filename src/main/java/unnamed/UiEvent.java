package unnamed;

/** A one-off event a screen's view model sends to its view (OpenFeedAction, ShowMessage2). */
public interface UiEvent {
}
