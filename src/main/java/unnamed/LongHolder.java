/*
 * Mutable, serializable holder of one long whose toString is just the number.
 */
package unnamed;

import java.io.Serializable;

public final class LongHolder implements Serializable {
  public long value;

  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
