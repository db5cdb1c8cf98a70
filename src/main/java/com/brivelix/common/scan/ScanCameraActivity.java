/*
 * Camera scanning screen with an image-picker launcher and bitmap loading. Picked images are read
 * through decodeBitmap, which downsamples large images before decoding. finishWithError ends the
 * screen with RESULT_CANCELED and an ERROR_MESSAGE extra, which ScanActivity turns into a
 * FailureResult.
 */
package com.brivelix.common.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import unnamed.CameraScanActivity;
import unnamed.MediaUtils;
import unnamed.MultiCallbackAdapter;

public final class ScanCameraActivity extends CameraScanActivity {
    public static final int ZERO = 0;

    public boolean pickerOpened;
    public boolean finishedWithError;

    public final ActivityResultLauncher pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), new MultiCallbackAdapter(this, 15));

    /**
     * Reads the whole content URI into memory and returns null when the stream is unavailable, the
     * read throws, the data is empty or the bounds are unreadable.
     */
    public final Bitmap decodeBitmap(Uri uri) {
        byte[] bytes;
        try {
            InputStream stream = getContentResolver().openInputStream(uri);
            if (stream == null) {
                bytes = null;
            } else {
                try (InputStream raw = stream) {
                    // available() is only an estimate, so it serves just as the starting buffer
                    // size, never below 8192 bytes.
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, raw.available()));
                    MediaUtils.copyStream(raw, buffer);
                    bytes = buffer.toByteArray();
                }
            }
        } catch (Exception e) {
            bytes = null;
        }
        if (bytes == null || bytes.length == 0) return null;

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // A bounds-only pass fills outWidth and outHeight without allocating pixels. Undecodable
        // data leaves them non-positive.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        int sourceWidth = bounds.outWidth;
        int sourceHeight = bounds.outHeight;

        if (sourceWidth <= 0 || sourceHeight <= 0) return null;

        // Halve the resolution until both sides fit within 1600 pixels.
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        int sampleSize = 1;
        int width = sourceWidth;
        int height = sourceHeight;
        // The sample size is always a power of two. For example, 4000x3000 gives 2000x1500 at
        // sample 2, which is still too wide, then 1000x750 at sample 4, so inSampleSize is 4.
        while (width > 1600 || height > 1600) {
            sampleSize *= 2;
            width = sourceWidth / sampleSize;
            height = sourceHeight / sampleSize;
        }
        decodeOptions.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decodeOptions);
    }

    /**
     * Marks the owner as finished with an error before finishing. The given string is sent
     * unchanged as the ERROR_MESSAGE extra.
     */
    public static final void finishWithError(ScanCameraActivity owner, String messageKey) {
        owner.finishedWithError = true;
        Intent data = new Intent().putExtra("com.brivelix.common.scan.extra.ERROR_MESSAGE", messageKey);
        owner.setResult(RESULT_CANCELED, data);
        owner.finish();
    }
}
