/*
 * Decodes WebP bytes into one pooled bitmap. It copies the buffer, parses it with WebpImage,
 * builds a frame loader whose sample size comes from the image and target dimensions, takes the
 * frame returned after one advance and clears the loader even on failure.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.integration.webp.WebpImage;

import java.nio.ByteBuffer;

public final class WebpDecoder {

	public static final ConfigKey disableBitmap = ConfigKey.of(false, "com.bumptech.glide.integration.webp.decoder.AnimatedWebpBitmapDecoder.DisableBitmap");

	public final BitmapPool bitmapPool;

	public final com.bumptech.glide.load.Options options;

	public final AnimationHolder frameCache;

	public WebpDecoder(com.bumptech.glide.load.Options options, BitmapPool bitmapPool) {
		this.options = options;
		this.bitmapPool = bitmapPool;
		this.frameCache = new AnimationHolder(16, bitmapPool, options);
	}

	public final BitmapResource decode(ByteBuffer byteBuffer, int width, int height) {
		// Copying consumes the buffer's remaining bytes and leaves its position at the limit, yet
		// that same buffer still goes to the loader.
		byte[] bytes = new byte[byteBuffer.remaining()];
		byteBuffer.get(bytes, 0, bytes.length);
		WebpImage image = WebpImage.create(bytes);
		FrameLoader frameLoader = new FrameLoader(this.frameCache, image, byteBuffer, PhoneValidator.computeSampleSize(image.getWidth(), image.getHeight(), width, height), ScaleMode.SMALL);
		try {
			frameLoader.advance();
			Bitmap bitmap = frameLoader.getNextFrame();
			return BitmapResource.obtain(this.bitmapPool, bitmap);
		} finally {
			frameLoader.clear();
		}
	}
}
