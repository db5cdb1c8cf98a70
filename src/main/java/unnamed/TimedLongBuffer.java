/*
 * BufferBase of the given capacity with a mutable long timestamp attached.
 */
package unnamed;

public final class TimedLongBuffer extends BufferBase {
  public long timestamp;
  
  public TimedLongBuffer(final int capacity) {
    super(capacity);
  }
}
