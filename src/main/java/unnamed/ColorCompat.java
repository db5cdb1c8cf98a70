/*
 * Static wrappers over newer platform calls: reading a Color's components by index, clipping a
 * canvas outside a rectangle, and entering picture-in-picture with given parameters.
 */
package unnamed;

import android.app.PictureInPictureParams;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import androidx.activity.ComponentActivity;

public abstract class ColorCompat {
    public static float getBlue(Color color) {
        // Index 2 is blue in an RGB color space; red, green and alpha use indexes 0, 1 and 3
        // below.
        return color.getComponent(2);
    }

    public static float getAlpha(Color color) {
        return color.getComponent(3);
    }

    public static float getGreen(Color color) {
        return color.getComponent(1);
    }

    public static void clipOutCanvasRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static void enterPipMode(ComponentActivity componentActivity, PictureInPictureParams pictureInPictureParams) {
        componentActivity.enterPictureInPictureMode(pictureInPictureParams);
    }

    public static float getRed(Color color) {
        return color.getComponent(0);
    }
}
