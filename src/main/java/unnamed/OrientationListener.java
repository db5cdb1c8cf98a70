package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the ambient light sensor of the scan page. In a dark place it asks the change
 * listener to show the flashlight button, and in a bright one to hide it again.
 */
public final class OrientationListener implements SensorEventListener {
    /** At or below this many lux the scene counts as dark. */
    public static final float DARK_LUX = 45.0F;
    /** At or above this many lux the scene counts as bright. */
    public static final float BRIGHT_LUX = 100.0F;

    public SensorManager sensorManager;
    public Sensor sensor;
    public boolean enabled;
    public FrameAnalyzer changeListener;

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (!this.enabled || this.changeListener == null) {
            return;
        }
        float lux = event.values[0];
        if (lux <= DARK_LUX) {
            this.changeListener.updateOverlay(true);
        } else if (lux >= BRIGHT_LUX) {
            this.changeListener.updateOverlay(false);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
