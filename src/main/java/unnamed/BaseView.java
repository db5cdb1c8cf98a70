package unnamed;

/**
 * Base of the content views' types (ContentBaseView); it declares nothing.
 */
public abstract class BaseView {}
