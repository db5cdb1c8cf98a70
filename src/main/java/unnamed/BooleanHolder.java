/*
 * Mutable, serializable box around one boolean; toString gives "true" or "false".
 */
package unnamed;

import java.io.Serializable;

public final class BooleanHolder implements Serializable {
    public BooleanHolder(){}

    public boolean value;

    @Override
    public final String toString() {
        String s = String.valueOf(value);

        return s;
    }
}
