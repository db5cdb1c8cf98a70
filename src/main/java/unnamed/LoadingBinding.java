package unnamed;

import android.view.View;

/**
 * The loading indicator's views: the container, its four dots and the trailing frame.
 */
public final class LoadingBinding {
    public final View container;
    public final View dot1;
    public final View dot2;
    public final View dot3;
    public final View dot4;
    public final View trailing;

    public LoadingBinding(View container, View dot1, View dot2, View dot3, View dot4, View trailing) {
        this.container = container;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dot4 = dot4;
        this.trailing = trailing;
    }
}
