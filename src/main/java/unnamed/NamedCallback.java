/*
 * Pairs a name with a two-argument Kotlin function, both fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class NamedCallback {
    public final String name;
    public final Function2 callback;

    public NamedCallback(String name, Function2 callback) {
        this.name = name;
        this.callback = callback;
    }
}
