/*
 * Drives the scan flow as a user would, with camera frames and album pictures built in memory.
 * code() turns text into a row-major grid of dark modules, and that grid becomes either a YUV
 * frame handed straight to the camera page's analyzer or a PNG file returned as the album picker's
 * answer. The first test follows a decoded text from the camera page back through the scan page to
 * its caller. The second shows that a picture with no code leaves the camera page open and usable.
 * Work posted to the main looper runs only when a test idles it, so each step that expects a
 * reaction idles first.
 */
package com.brivelix.common.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Matrix;
import android.media.Image;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.wh.yuyabo.R;

/**
 * Job 15: the scan page as the mine page opens it. The camera is a device, so the test plays it: it hands the
 * scan page's frame analyzer camera frames (YUV planes) and the program's own decoding reads them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanJobTest {
    /**
     * Width and height in pixels of every generated code, frame and picture; each grid holds 240 ×
     * 240 = 57,600 pixels.
     */
    private static final int SIZE = 240;

    @Test
    public void codeInAFrameIsReturnedToTheCallerAndAnEmptyFrameKeepsScanning() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, new Intent(app, ScanActivity.class)).setup().get();
        // The scan page starts the camera page for a result during its setup; this recorded intent
        // both builds the camera page and is the request that page's result answers later.
        ShadowActivity.IntentForResult opened = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(ScanCameraActivity.class.getName(), opened.intent.getComponent().getClassName());

        ScanCameraActivity camera = Robolectric.buildActivity(ScanCameraActivity.class, opened.intent).setup().get();
        // An all-false grid makes an all-light frame with nothing to decode, so once the looper
        // has run, the camera page must still be open.
        camera.cameraController.sensorListener.changeListener.analyze(new Frame(new boolean[SIZE * SIZE]));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(camera.isFinishing());

        camera.cameraController.sensorListener.changeListener.analyze(new Frame(code("https://scan.example/tenant?code=42")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());

        // Robolectric does not pass results between activities on its own, so the camera page's
        // code and intent are handed to the scan page as the answer to its request; the scan page
        // then finishes with the text under its extra.
        shadowOf(scan).receiveResult(opened.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        Intent result = shadowOf(scan).getResultIntent();
        assertNotNull(result);
        assertEquals("https://scan.example/tenant?code=42",
                result.getStringExtra("com.brivelix.common.scan.extra.SCAN_RESULT"));
    }

    @Test
    public void albumPictureWithoutCodeSaysSoAndAnotherCanBePicked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ScanCameraActivity camera = Robolectric.buildActivity(ScanCameraActivity.class,
                new Intent(app, ScanCameraActivity.class)).setup().get();

        // After a picture with no code, the page shows a toast and keeps the album button enabled,
        // so another picture can be picked.
        pick(camera, picture(new boolean[SIZE * SIZE]));
        assertEquals(app.getString(R.string.common_scan_image_no_code), ShadowToast.getTextOfLatestToast());
        assertFalse(camera.isFinishing());
        assertTrue(camera.findViewById(R.id.common_scan_album).isEnabled());

        pick(camera, picture(code("TENANT-7")));
        assertTrue(camera.isFinishing());
        assertEquals("TENANT-7", shadowOf(camera).getResultIntent().getStringExtra("com.brivelix.common.scan.extra.SCAN_RESULT"));
    }

    /** Taps the album button and hands the picker's answer back, then waits for the decode off the main thread. */
    private static void pick(ScanCameraActivity camera, Uri picture) throws Exception {
        // Cleared so the wait below stops only on a toast raised by this pick, not on one left
        // from an earlier pick.
        ShadowToast.reset();
        camera.findViewById(R.id.common_scan_album).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(camera).getNextStartedActivityForResult();
        shadowOf(camera).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picture));
        // Up to 100 rounds, each advancing the main looper's clock by 100 ms and sleeping 20 ms so
        // the background decode can finish; the loop ends early on a toast or a finishing page,
        // and the caller's asserts judge which happened.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null && !camera.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static Uri picture(boolean[] dark) throws Exception {
        int[] pixels = new int[SIZE * SIZE];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = dark[i] ? Color.BLACK : Color.WHITE;
        }
        File file = File.createTempFile("album", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the picked picture decodes to exactly these pixels; the quality
            // argument has no effect for PNG.
            Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static boolean[] code(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        boolean[] dark = new boolean[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // BitMatrix is indexed as (column, row); storing at y*SIZE+x gives the row-major
                // order that picture() and Frame read.
                dark[y * SIZE + x] = matrix.get(x, y);
            }
        }
        return dark;
    }

    /** A YUV_420_888 camera frame as CameraX hands it to an analyzer: a Y plane and two half-size chroma planes. */
    private static final class Frame implements ImageProxy, ImageInfo {
        private final PlaneProxy[] planes;

        Frame(boolean[] dark) {
            byte[] luma = new byte[SIZE * SIZE];
            for (int i = 0; i < luma.length; i++) {
                // Dark pixels get the low luma 16 and light ones 235, so the Y plane alone carries
                // the code as dark on light.
                luma[i] = (byte) (dark[i] ? 16 : 235);
            }
            // Each chroma plane holds 120 × 120 = 14,400 samples, filled with the neutral midpoint
            // 128, so the frame carries no colour.
            byte[] chroma = new byte[SIZE * SIZE / 4];
            Arrays.fill(chroma, (byte) 128);
            // The V plane gets its own copy, so the two chroma planes share no array; both have a
            // row stride of half the width.
            planes = new PlaneProxy[] {plane(luma, SIZE), plane(chroma, SIZE / 2), plane(chroma.clone(), SIZE / 2)};
        }

        private static PlaneProxy plane(byte[] bytes, int rowStride) {
            return new PlaneProxy() {
                @Override public int getRowStride() { return rowStride; }
                @Override public int getPixelStride() { return 1; }
                // A fresh wrap on each call gives every reader a buffer at position 0, so one read
                // does not use up the plane for the next.
                @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(bytes); }
            };
        }

        @Override public void close() { }
        @Override public Rect getCropRect() { return new Rect(0, 0, SIZE, SIZE); }
        @Override public void setCropRect(Rect rect) { }
        @Override public int getFormat() { return android.graphics.ImageFormat.YUV_420_888; }
        @Override public int getHeight() { return SIZE; }
        @Override public int getWidth() { return SIZE; }
        @Override public PlaneProxy[] getPlanes() { return planes; }
        /**
         * The frame is its own image info, with rotation 0 and timestamp 0, so no rotation applies
         * when it is read.
         */
        @Override public ImageInfo getImageInfo() { return this; }
        @Override public Image getImage() { return null; }
        @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
        @Override public long getTimestamp() { return 0; }
        @Override public int getRotationDegrees() { return 0; }
        @Override public Matrix getSensorToBufferTransformMatrix() { return new Matrix(); }
        @Override public void populateExifData(ExifData.Builder exifBuilder) { }
    }
}
