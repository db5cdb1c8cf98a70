/*
 * Reads an image's type, orientation and alpha presence from either an InputStream or a
 * ByteBuffer, with one overload for each source. Orientation and alpha take Glide decode Options,
 * and only the alpha checks declare ImageParseException.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ImageHeaderParser;

import java.io.InputStream;
import java.nio.ByteBuffer;

// 解析器接口
public interface ImageFormatParser {

	ImageHeaderParser.ImageType getImageType(InputStream inputStream);

	int getOrientation(InputStream inputStream, Options decodeOptions);

	boolean hasAlpha(InputStream inputStream, Options decodeOptions) throws ImageParseException;

	ImageHeaderParser.ImageType getImageType(ByteBuffer byteBuffer);

	int getOrientation(ByteBuffer byteBuffer, Options decodeOptions);

	boolean hasAlpha(ByteBuffer byteBuffer, Options decodeOptions) throws ImageParseException;
}
