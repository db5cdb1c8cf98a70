package unnamed;

/** One live reservation of the user: the booking id, the live's title and store, and its status code. */
public final class UserMineLiveBookItem {
    public final String id = null;
    public final String title = null;
    public final String storeName = null;
    public final String subtitle = null;
    public final Integer status = null;
}
