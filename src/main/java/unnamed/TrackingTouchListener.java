/*
 * Reports every touch for tracking and always returns true, so the event counts as consumed
 * whatever eventType holds.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.ft.sdk.FTAutoTrack;

public final class TrackingTouchListener implements View.OnTouchListener {

    public final int eventType;

    public TrackingTouchListener(int eventType) {
        this.eventType = eventType;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        FTAutoTrack.trackViewOnTouch(v, event);
        switch (eventType) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}
