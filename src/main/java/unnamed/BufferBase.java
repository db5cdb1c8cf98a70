package unnamed;

/** A buffer of a fixed capacity (TimedLongBuffer). */
public abstract class BufferBase {
    public final int capacity;

    public BufferBase(int capacity) {
        this.capacity = capacity;
    }
}
