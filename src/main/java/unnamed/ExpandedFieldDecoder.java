package unnamed;

/**
 * Base of the expanded-field decoders: the information bits and the general decoder over them,
 * which reads bit groups out of the same array.
 */
public abstract class ExpandedFieldDecoder {
    public final BitArray information;
    public final Object generalDecoder;

    public ExpandedFieldDecoder(BitArray information) {
        this.information = information;
        this.generalDecoder = new DynamicBinding(0, information, null, null);
    }
}
