package unnamed;

import com.bumptech.glide.load.Options;
import java.io.IOException;

public interface ResourceDecoder {

    boolean handles(Object source, Options apptraceaction) throws IOException;

    /**
     * decode takes the target width and height plus the same kind of options passed to handles.
     */
    DecodedResource decode(Object source, int width, int height, Options apptraceaction) throws IOException;
}
