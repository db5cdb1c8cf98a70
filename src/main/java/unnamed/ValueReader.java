/*
 * Three read operations; only read reports failure as ImageParseException.
 */
package unnamed;

import java.io.IOException;

public interface ValueReader {
  int read() throws ImageParseException;

  int readFixedInt() throws IOException;

  long readLong() throws IOException;
}
