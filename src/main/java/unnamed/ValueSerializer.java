/*
 * Contract pairing a descriptor node with a deserialize step that reads one value from a Decoder2.
 */
package unnamed;

public interface ValueSerializer {
   ValueNode getDescriptor();

   Object deserialize(Decoder2 decoder);
}
