package unnamed;

/** The descriptor of a serializable type: its kind, name and elements. */
public interface SerialDescriptor extends ValueNode {
}
