package unnamed;

/** A shortcut icon (king-kong entry) was tapped. */
public final class KingKongClicked implements LiveEvent {
    public final HomeKingKong entry;

    public KingKongClicked(HomeKingKong entry) {
        this.entry = entry;
    }
}
