/*
 * Holds an okio Buffer and a DeflaterSink that compresses written data into it; close closes the
 * DeflaterSink.
 */
package unnamed;

import java.io.Closeable;
import java.util.zip.Deflater;

import okio.Buffer;
import okio.DeflaterSink;

public final class DeflateSink implements Closeable {

    public final boolean rawMode;
    public final Buffer buffer;
    public final Deflater deflater;
    public final DeflaterSink deflaterSink;

    public DeflateSink(boolean rawMode) {
        this.rawMode = rawMode;
        Buffer buffer = new Buffer();
        this.buffer = buffer;
        // Default compression level with nowrap set, so the output is raw deflate with no zlib
        // header.
        Deflater deflater = new Deflater(-1, true);
        this.deflater = deflater;
        this.deflaterSink = new DeflaterSink(buffer,deflater);
    }
    @Override
    public final void close() throws java.io.IOException {
        this.deflaterSink.close();
    }
}
