/*
 * Touch listener for an EarnFragment that reports each touch to FTAutoTrack and then calls
 * resetState; both index branches do the same.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.ft.sdk.FTAutoTrack;

public final class ScanTouchListener implements View.OnTouchListener {

    public ScanTouchListener(EarnFragment fragment, int i) {
        this.index = i;
        this.handler = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int index = this.index;
        EarnFragment fragment = this.handler;
        switch(index)
        {
            case 0:
            {
                FTAutoTrack.trackViewOnTouch(view, motionEvent);
                fragment.resetState();
                return false;
                
            }
            default :
            {
                FTAutoTrack.trackViewOnTouch(view, motionEvent);
                fragment.resetState();
                // Returning false leaves the event unconsumed, so the view's own touch handling,
                // such as click detection, still runs after the reset.
                return false;
                
            }
                
        }
        
    }
    
    public final int index;
    public final EarnFragment handler;
    
}
