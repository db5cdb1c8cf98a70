package unnamed;

/** An asset the account still holds before it can be deactivated. Nothing reads its fields yet. */
public final class UserMineDeactivateAsset {
}
