/*
 * Glide ResourceDecoder that turns an SVG input stream into a pooled Bitmap, only for requests
 * whose Options set SVG_ICON_OPTION to true. handles peeks at the first 4096 bytes through mark
 * and reset and accepts the stream only when the root element is svg. decode then reads at most 1
 * MiB and scans every XML token to refuse entity declarations and image elements. It then parses
 * the bytes with AndroidSVG, checks the document size, picks bitmap dimensions with calculateSize
 * and renders into a bitmap from bitmapPool. readFully supplies both reads.
 */
package unnamed;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class SvgDecoder implements ResourceDecoder {
    /**
     * 1 MiB is 1,048,576 bytes; decode refuses larger inputs.
     */
    private static final int MAX_SVG_BYTES = 1 * 1024 * 1024;
    /**
     * The number of bytes handles reads ahead, which is also its mark limit.
     */
    private static final int SNIFF_BYTES = 4 * 1024;
    /**
     * Upper bound for each bitmap side, so a large target or document still yields at most 1024 ×
     * 1024.
     */
    private static final int MAX_BITMAP_SIZE = 1024;
    /**
     * Off by default; unless a request sets it to TRUE, handles declines every stream.
     */
    public static final Option<Boolean> SVG_ICON_OPTION = Option.memory("com.brivelix.common.glide.svgIcon", Boolean.FALSE);

    public final BitmapPool bitmapPool;

    public SvgDecoder(final BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(final Object o, final Options options) throws IOException {
        final InputStream source = (InputStream) o;

        final Object svgIcon = options.get(SVG_ICON_OPTION);
        // Without mark support the sniffed bytes could not be given back, so the stream is
        // declined.
        if (!ObjectUtils.areEqual(svgIcon, Boolean.TRUE) || !source.markSupported()) {
            return false;
        }

        // The mark limit equals the sniff size, so reset stays valid after reading up to 4096
        // bytes.
        source.mark(SNIFF_BYTES);
        try {
            final byte[] buffer = new byte[SNIFF_BYTES];
            final int bytesRead = readFully(source, buffer);

            final XmlPullParser parser = Xml.newPullParser();
            parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-docdecl", false);
            parser.setInput(new ByteArrayInputStream(buffer, 0, bytesRead), null);
            // nextTag skips whitespace before the first tag: a stream opening with <svg yields
            // true and one opening with <html yields false, while a root beyond the first 4096
            // bytes ends in a parse error and false.
            return parser.nextTag() == XmlPullParser.START_TAG
                && ObjectUtils.areEqual(parser.getName(), "svg");
        } catch (final XmlPullParserException | IOException exception) {
            return false;
        } finally {
            // Runs on every path, rewinding the stream so decode reads it from its first byte.
            source.reset();
        }
    }

    @Override
    public Resource decode(
        final Object o,
        final int width,
        final int height,
        final Options options
    ) throws IOException {
        final InputStream source = (InputStream) o;

        // One byte above the limit: filling all 1,048,577 bytes proves the input is too large,
        // while exactly 1,048,576 bytes is accepted.
        final byte[] buffer = new byte[MAX_SVG_BYTES + 1];
        final int bytesRead = readFully(source, buffer);
        if (bytesRead > MAX_SVG_BYTES) {
            ErrorThrower.fail("SVG icon exceeds the input size limit.");
            return null;
        }
        try {
            final XmlPullParser parser = Xml.newPullParser();
            parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-docdecl", false);
            parser.setInput(new ByteArrayInputStream(buffer, 0, bytesRead), null);
            // nextToken, unlike next, reports DOCDECL, so the doctype text can be inspected.
            while (parser.nextToken() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.DOCDECL) {
                    final String text = parser.getText();
                    // Any doctype containing <!ENTITY is refused before AndroidSVG sees the bytes.
                    if (StringUtils.contains(text, "<!ENTITY", false)) {
                        throw new IOException("SVG icon entity declarations are not supported.");
                    }
                }
                // An image element at any depth is refused.
                if (parser.getEventType() == XmlPullParser.START_TAG
                    && ObjectUtils.areEqual(parser.getName(), "image")) {
                    throw new IOException("SVG icon image references are not supported.");
                }
            }
        } catch (final XmlPullParserException exception) {
            throw new IOException("Invalid SVG icon XML.", exception);
        }

        final SVG document;
        try {
            // Parsing starts over from the same buffer, because the pull scan consumed its own
            // stream.
            document = SVG.getFromInputStream(new ByteArrayInputStream(buffer, 0, bytesRead));
        } catch (final SVGParseException exception) {
            throw new IOException("Invalid SVG icon.", exception);
        }

        final float documentWidth;
        final float documentHeight;
        try {
            // An IllegalArgumentException from these getters is logged as an empty document, and
            // decode returns null.
            documentWidth = document.getDocumentWidth();
            documentHeight = document.getDocumentHeight();
        } catch (final IllegalArgumentException emptyDocument) {
            Logger2.error("SVG document is empty");
            return null;
        }
        final RectF viewbox = document.getDocumentViewBox();

        // Width and height must be finite and nonzero, and a viewBox, if present, must be finite
        // with positive sides; NaN fails every comparison and is refused. A negative width such as
        // -1 still passes, and calculateSize then falls back to 256 when no target width is given.
        if (!(Math.abs(documentWidth) <= Float.MAX_VALUE
                && Math.abs(documentHeight) <= Float.MAX_VALUE
                && documentWidth != 0.0f
                && documentHeight != 0.0f
                && (viewbox == null || (
                        Math.abs(viewbox.width()) <= Float.MAX_VALUE
                            && Math.abs(viewbox.height()) <= Float.MAX_VALUE
                            && !(viewbox.width() <= 0.0f)
                            && !(viewbox.height() <= 0.0f))))) {
            ErrorThrower.fail("SVG icon has invalid dimensions.");
            return null;
        }
        if (viewbox == null && Math.abs(documentWidth) <= Float.MAX_VALUE
                && Math.abs(documentHeight) <= Float.MAX_VALUE
                && documentWidth > 0.0f
                && documentHeight > 0.0f) {
            // Without a viewBox, one matching the document size lets the drawing scale to the
            // bitmap once width and height become 100%.
            document.setDocumentViewBox(0.0f, 0.0f, documentWidth, documentHeight);
        }

        // E.g. a 48 × 48 document with target 2000 × 100 gives 1024 × 100; with non-positive
        // targets it gives 48 × 48.
        final int resolvedWidth = calculateSize(documentWidth, width);
        final int resolvedHeight = calculateSize(documentHeight, height);
        try {
            // These are set after calculateSize, which needed the original sizes; 100% makes the
            // document fill the viewport given at render time.
            document.setDocumentWidth("100%");
            document.setDocumentHeight("100%");
        } catch (final SVGParseException exception) {
            throw new IOException("Invalid SVG icon.", exception);
        }

        final Bitmap bitmap = bitmapPool.get(resolvedWidth, resolvedHeight, Bitmap.Config.ARGB_8888);
        try {
            final Canvas canvas = new Canvas(bitmap);
            document.renderToCanvas(canvas, RenderOptions.create().viewPort(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight()));
        } catch (final RuntimeException exception) {
            // The bitmap goes back to the pool before the failure is rethrown as an IOException.
            bitmapPool.put(bitmap);
            throw new IOException("Cannot render SVG icon.", exception);
        }
        // The resource returns the bitmap to bitmapPool when it is recycled.
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    /**
     * A positive requested size wins, capped at 1024. Otherwise a finite positive span is rounded
     * and capped, with a minimum of 1 (0.3 gives 1 and 3000 gives 1024). Anything else, such as -1
     * or NaN, gives 256.
     */
    public static int calculateSize(final float renderCoordinateSpan, int i) {
        if (i > 0) {
            return Math.min(i, MAX_BITMAP_SIZE);
        }
        if (Math.abs(renderCoordinateSpan) <= Float.MAX_VALUE && renderCoordinateSpan > 0.0f) {
            i = Math.round(Math.min(renderCoordinateSpan, MAX_BITMAP_SIZE));
            return Math.max(i, 1);
        }
        return 256;
    }

    /**
     * Reads until the array is full or the stream ends and returns the count, e.g. 10 for a
     * 10-byte stream read into a 4096-byte array.
     */
    public static int readFully(final InputStream inputStream, final byte[] bArr) throws IOException {
        int i2 = 0;
        while (i2 < bArr.length) {
            int read = inputStream.read(bArr, i2, bArr.length - i2);
            if (read < 0) {
                break;
            } else if (read == 0) {
                read = inputStream.read();
                if (read < 0) {
                    break;
                }
                bArr[i2] = (byte) read;
                i2++;
            } else {
                i2 += read;
            }
        }
        return i2;
    }
}
