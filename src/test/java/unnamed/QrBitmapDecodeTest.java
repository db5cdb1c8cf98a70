/*
 * Builds QR pictures with ZXing's writer and checks that CommonUtils.decodeQrBitmap gives back the
 * encoded text both for dark modules on a light ground and for the inverted picture, and gives
 * null for a plain white picture.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A picked picture as the scan page hands it to the program's QR bitmap decoder. */
@RunWith(RobolectricTestRunner.class)
public class QrBitmapDecodeTest {

    /**
     * Reads the matrix's own width and height rather than assuming 240, so the pixel array always
     * matches what the writer produced.
     */
    private static Bitmap picture(String text, boolean lightOnDark) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The comparison with lightOnDark inverts the whole picture, margin included: a
                // set module with lightOnDark true gives true != true, which is false, so it is
                // painted white.
                pixels[y * width + x] = matrix.get(x, y) != lightOnDark ? Color.BLACK : Color.WHITE;
            }
        }
        // The pixels are filled row by row at y * width + x, the order this createBitmap overload
        // reads them in.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void darkOnLightAndLightOnDarkCodesAreRead() throws Exception {
        assertEquals("https://scan.example/tenant?code=42", CommonUtils.decodeQrBitmap(picture("https://scan.example/tenant?code=42", false)));
        assertEquals("TENANT-7", CommonUtils.decodeQrBitmap(picture("TENANT-7", true)));
    }

    @Test
    public void pictureWithoutCodeGivesNothing() {
        // A 120 by 80 all-white picture holds no finder pattern, so the decoder has nothing to
        // read and must return null.
        int[] blank = new int[120 * 80];
        java.util.Arrays.fill(blank, Color.WHITE);
        assertNull(CommonUtils.decodeQrBitmap(Bitmap.createBitmap(blank, 120, 80, Bitmap.Config.ARGB_8888)));
    }
}
