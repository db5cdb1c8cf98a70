package unnamed;

/** The result of an API call as ApiResponse3 maps it: the data (PageEventPair) or an ErrorResult. */
public abstract class PageEventInsert {
}
