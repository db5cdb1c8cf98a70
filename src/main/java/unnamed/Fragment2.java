package unnamed;

/**
 * A quick comment offered on a content page: its id and text, as the server sends them.
 */
public final class Fragment2 {
    private Long id;
    private String content;

    public final Long getId() {
        return this.id;
    }

    public final String getContent() {
        return this.content;
    }
}
