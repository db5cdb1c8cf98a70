package unnamed;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.InputStream;
import java.nio.ByteBuffer;

// 解析器接口
public interface ImageFormatParser {

	/**
	 * Each query has an InputStream form and a ByteBuffer form. Only hasAlpha declares
	 * ImageParseException.
	 */
	ImageHeaderParser$ImageType getImageType(InputStream inputStream);

	int getOrientation(InputStream inputStream, DecodeOptions decodeOptions);

	boolean hasAlpha(InputStream inputStream, DecodeOptions decodeOptions) throws ImageParseException;

	ImageHeaderParser$ImageType getImageType(ByteBuffer byteBuffer);

	int getOrientation(ByteBuffer byteBuffer, DecodeOptions decodeOptions);

	boolean hasAlpha(ByteBuffer byteBuffer, DecodeOptions decodeOptions) throws ImageParseException;
}
