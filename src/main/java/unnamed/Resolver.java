/*
 * Function23 subtype that also maps a Request4 to an int.
 */
package unnamed;

public interface Resolver extends Function23 {
    int resolve(Request4 request4);
}
