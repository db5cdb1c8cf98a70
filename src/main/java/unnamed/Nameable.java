/*
 * Account info provider that also exposes a name as a String.
 */
package unnamed;

public interface Nameable extends AccountInfoProvider {
    String getName();
}
