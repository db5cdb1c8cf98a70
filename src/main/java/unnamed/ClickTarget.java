package unnamed;

/**
 * A view whose click ends in handleClick, which never returns normally.
 */
public interface ClickTarget {
    void handleClick();
}
