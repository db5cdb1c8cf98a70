package unnamed;

/**
 * The success side of an envelope's result: the (mapped) data, with the envelope's code and message.
 */
public final class PageEventPair extends PageEventInsert {
    public final Object first;
    public final ApiResponse second;

    public PageEventPair(Object first, ApiResponse second) {
        this.first = first;
        this.second = second;
    }
}
