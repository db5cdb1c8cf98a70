/*
 * Contract for a resettable decoder that turns a MultiRoleHolder and a map into a DecodeResult.
 */
package unnamed;

import java.util.Map;

public interface Decoder {

    void reset();

    DecodeResult decode(MultiRoleHolder multirolesessionstatus, Map map) throws FormatException, DecodeException;
}
