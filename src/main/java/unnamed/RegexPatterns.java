/*
 * Three shared HtmlBreakPattern constants: one built without a pattern, one for HTML tags, and one
 * for numbered-item prefixes.
 */
package unnamed;

public abstract class RegexPatterns {

    public static final HtmlBreakPattern EMPTY_PATTERN = new HtmlBreakPattern();

    public static final HtmlBreakPattern HTML_TAG = new HtmlBreakPattern("<[^>]+>");

    public static final HtmlBreakPattern STEP_PREFIX = new HtmlBreakPattern("(?<!\\d)(?:步骤\\s*)?\\d+\\s*[.、:：]\\s*");
}
