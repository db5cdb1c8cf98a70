package unnamed;

/** An OAID result form; capacity is its kind (TimedLongBuffer adds the time the provider stamped). */
public abstract class BufferBase extends OaidResult {
    public final int capacity;

    public BufferBase(int capacity) {
        super(capacity);
        this.capacity = capacity;
    }
}
