package unnamed;

/** One live reservation of the user: the booking id, the live's title and store, and its status code. */
public final class UserMineLiveBookItem {
    public final String id = null;
    /** The live's name, under the key the live booking's create answer gives it (LiveBookCreateResp). */
    @JsonField("liveName")
    public final String title = null;
    public final String storeName = null;
    public final String subtitle = null;
    public final Integer status = null;
}
