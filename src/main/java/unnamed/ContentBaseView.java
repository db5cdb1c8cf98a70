/*
 * Abstract BaseView subclass that adds no members of its own.
 */
package unnamed;

public abstract class ContentBaseView extends BaseView {}
