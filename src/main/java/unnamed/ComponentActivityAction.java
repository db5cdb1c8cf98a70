/*
 * Wraps a ComponentActivity in a Function0 whose invoke calls one of ComponentActivity's static
 * methods with that activity and returns its result. Kinds 0 to 3 each pick a specific method, and
 * any other value falls to the last one.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

public final class ComponentActivityAction implements Function0 {
    public final int kind;
    public final ComponentActivity activity;

    public ComponentActivityAction(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComponentActivity.d(this.activity);
            case 1:
                return ComponentActivity.c(this.activity);
            case 2:
                return ComponentActivity.l(this.activity);
            case 3:
                return ComponentActivity.g(this.activity);
            default:
                return ComponentActivity.i(this.activity);
        }
    }
}
