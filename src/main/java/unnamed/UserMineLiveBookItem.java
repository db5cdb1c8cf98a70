package unnamed;

/** One live reservation of the user. Nothing reads its fields yet. */
public final class UserMineLiveBookItem {
}
