package unnamed;

/** What the one-click (carrier) authorization page hands back. */
public abstract class OneClickAuthResult {
}
