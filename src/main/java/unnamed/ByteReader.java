/*
 * Contract for reading single bytes, byte runs and shorts and for skipping ahead; reads may fail
 * with ImageParseException.
 */
package unnamed;

public interface ByteReader {
   int read() throws ImageParseException;

   int readBytes(int length, byte[] buffer) throws ImageParseException;

   short readShort() throws ImageParseException;

   long skip(long count);
}
