/*
 * A frame layout that watches the accelerometer and calls a ShakeListener when two strong-enough
 * samples arrive close together, subject to a cooldown. The strength measure comes from
 * SettingsManager. In shake mode 1 it also registers for the gravity sensor and compares
 * acceleration minus the latest gravity vector, in m/s², against 30. Otherwise it compares a
 * z-damped magnitude, in g, against 1.5. Listening follows visibility and stops on detach, while
 * the counters and gravity array are shared state written only by the sensor callback.
 */
package com.obtara.sdk.view.motion;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicBoolean;

import com.obtara.sdk.config.DebugLog;
import com.obtara.sdk.core.view.settings.SettingsManager;
import com.obtara.sdk.core.view.tags.ViewTags;
import unnamed.CommonUtils4;

public class ShakeDetectorLayout extends FrameLayout {

    protected SensorManager sensorManager;
    protected AtomicBoolean listening = new AtomicBoolean(false);

    private long shakeTimeoutMs = 1500;
    /**
     * The threshold is chosen once at construction, but the mode is re-read on every sample, so a
     * later mode change keeps the old threshold scale.
     */
    protected double shakeThreshold = isShakeEnabled()? 30: 1.5;
    private int shakeCountRequired = 2;

    private long lastShakeTime = 0;
    private long lastSampleTime = 0;
    private int shakeCount = 0;

    /**
     * Minimum gap between two listener calls. Because lastTriggerTime starts at 0 and timestamps
     * are epoch milliseconds, the first trigger always passes.
     */
    private long cooldownMs = 8000;
    private long lastTriggerTime = 0;
    
    protected ShakeListener shakeListener = null;

    private float[] gravity = new float[3];

    private boolean isShakeEnabled(){
        return SettingsManager.getInstance().getShakeMode()==1;
    }

    public interface ShakeListener {
        void onShake(float[] values);
    }

    public ShakeDetectorLayout(Context context) {
        this(context,null);
    }

    public ShakeDetectorLayout(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ShakeDetectorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSensor();
    }

    private void initSensor() {
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        setTag(ViewTags.SHAKE_DETECTOR);
    }

    /**
     * Divides the current threshold rather than the default, so calls compound: from 1.5, a value
     * of 2 gives 0.75, and a second call with 2 gives 0.375. Zero or negative input is ignored,
     * which also avoids division by zero.
     */
    public void setShakeThreshold(double shakeGForce) {
        DebugLog.log("setShakeThreshold "+shakeGForce);
        if(shakeGForce>0){
            this.shakeThreshold = shakeThreshold / shakeGForce;
        }

    }

    public void setShakeListener(ShakeListener listener) {
        this.shakeListener = listener;
    }

    private SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {

            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                try{
                    long now = System.currentTimeMillis();
                    // Samples arriving less than 16 ms after the last kept one are dropped before
                    // any counting.
                    if (now - lastSampleTime < 16) return; // 60Hz
                    lastSampleTime = now;

                    // 超时重置
                    if (now - lastShakeTime > shakeTimeoutMs) {
                        shakeCount = 0;
                    }

                    float[] values = event.values;

                    double result = isShakeEnabled()? computeGravityDelta(values): computeGForce(values);
                    // Example: two samples above the threshold at 0 ms and 400 ms reach a count of
                    // 2 and fire. If only one hit came at 0 ms, a sample at 2000 ms first resets
                    // the count, since 2000 - 0 > 1500.
                    if (result >= shakeThreshold) {
                        lastShakeTime = now;
                        shakeCount++;

                        DebugLog.log("shake result = "+result+", shakeCount "+shakeCount+", shakeThreshold2 "+shakeThreshold);

                        if (shakeCount >= shakeCountRequired) {
                            // Setting lastShakeTime to 0 makes the next sample restart counting.
                            // This happens before the cooldown check, so hits that the cooldown
                            // suppresses are used up as well.
                            shakeCount = 0;
                            lastShakeTime = 0;

                            if (now - lastTriggerTime < cooldownMs) {
                                // 冷却时间内
                                return;
                            }
                            DebugLog.log("触发摇一摇 "+shakeListener);
                            lastTriggerTime = now;

                            if (shakeListener != null) {
                                shakeListener.onShake(values);
                            }
                        }
                    }

                }catch (Exception e){
                    CommonUtils4.logExceptionMessage(e,new StringBuilder("shake err "));
                }

            }else if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {
                // 记录重力分量
                float[] values = event.values;
                float x = values[0];
                float y = values[1];
                float z = values[2];

                // Stored for computeGravityDelta. The array stays all zero until the gravity
                // sensor reports, which only happens if it was registered in shake mode 1.
                gravity[0] = x;
                gravity[1] = y;
                gravity[2] = z;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {}
    };

    /**
     * Halves z before taking the magnitude. At rest, (0,0,9.8) gives 4.9/9.8 = 0.5 g, while adding
     * x = 15 gives about 15.78/9.8 ≈ 1.61 g, enough for the 1.5 threshold.
     */
    private double computeGForce(float[] values) {
        float x = values[0];
        float y = values[1];
        float z = values[2];
        float factor = 0.5f;
        z *= factor;
        double g = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2) + Math.pow(z, 2)) / 9.8;
        return g;
    }

    /**
     * Subtracts the last gravity reading to leave linear acceleration. If there is no gravity
     * sample yet, or the accelerometer reads all zero, 9.8 is subtracted from the full magnitude
     * instead, so a resting (0,0,9.8) reads 0. Results above 50 become 0 and never count.
     */
    private double computeGravityDelta(float[] values) {
        float[] v = values.clone();
        // 计算动态加速度（总加速度 - 重力分量）
        float x = v[0], y = v[1], z = v[2];
        float gx = gravity[0], gy = gravity[1], gz = gravity[2];
        float linearAx = x - gx;
        float linearAy = y - gy;
        float linearAz = z - gz;
        double dynamicG = Math.sqrt(Math.pow(linearAx, 2) + Math.pow(linearAy, 2) + Math.pow(linearAz, 2));
        if ((gx == 0 && gy == 0 && gz == 0) || (x == 0 && y == 0 && z == 0)) {
            dynamicG -= 9.8f;
        }
        if(dynamicG>50){
            dynamicG = 0;
        }
        return dynamicG;
    }

    public void startListening() {
        try {
            if (sensorManager != null && sensorListener != null) {
                // The atomic flag prevents double registration. The gravity sensor is added only
                // in shake mode 1.
                if(listening.compareAndSet(false,true)){
                    Sensor accelSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    sensorManager.registerListener(sensorListener, accelSensor, SensorManager.SENSOR_DELAY_GAME);
                    if(isShakeEnabled()){
                        Sensor gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
                        sensorManager.registerListener(sensorListener, gravitySensor, SensorManager.SENSOR_DELAY_GAME);
                    }
                }
            }
        }catch (Exception e){
        }
    }

    public void stopListening() {
        if (sensorManager != null && sensorListener != null) {
            if(listening.compareAndSet(true,false)){
                // Unregisters the listener from every sensor in one call, covering both the
                // accelerometer and the gravity sensor.
                sensorManager.unregisterListener(sensorListener);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DebugLog.log("onDetachedFromWindow ");
        stopListening();
    }
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        CommonUtils4.logInfoWithCode(visibility,"onVisibilityChanged ");
        // Listening stops when either the changed view or this layout itself is not visible;
        // starting needs both to be visible.
        if(visibility!=View.VISIBLE || getVisibility()!=View.VISIBLE){
            stopListening();
        }else if(visibility==View.VISIBLE){
            startListening();
        }

    }

    public void onShakeStart() {
    }

    public void onShakeEnd() {
    }


}
