package unnamed;

import java.io.IOException;

public interface ResourceDecoder {

    boolean canDecode(Object source, DecodeOptions apptraceaction) throws IOException;

    /**
     * decode takes the target width and height plus the same kind of options passed to canDecode.
     */
    DecodedResource decode(Object source, int width, int height, DecodeOptions apptraceaction) throws IOException;
}
