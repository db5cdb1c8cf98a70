/*
 * A NullPointerException subtype adding no state or behavior of its own.
 */
package unnamed;

public final class NullPointerFailure extends NullPointerException {
    
    public NullPointerFailure() {
        super();
    }
    
    public NullPointerFailure(final String s) {
        super(s);
    }
}
