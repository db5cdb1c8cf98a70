package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.DragStartHelper;

import com.ft.sdk.FTAutoTrack;

/**
 * Routes onTouch to one of three targets, with kind saying which type target is.
 */
public final class TouchListenerAdapter implements View.OnTouchListener {
   public final int kind;
   public final Object target;

   public TouchListenerAdapter(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      Object target = this.target;
      switch (this.kind) {
         case 0:
            return ((DragStartHelper) target).onTouch(view, event);
         // Kind 1 passes the touch to the tracking hook, and on an up action (1) clears target.m
         // if the time since target.o is negative or over 300 ms, calls t(), then sets m and
         // stores the new time; it returns false so the touch is not consumed.
         case 1: {
            com.google.android.material.textfield.d endIconDelegate = (com.google.android.material.textfield.d) target;
            FTAutoTrack.trackViewOnTouch(view, event);
            if (event.getAction() == 1) {
               long sinceLastTouch = SystemClock.uptimeMillis() - endIconDelegate.o;
               if (sinceLastTouch < 0L || sinceLastTouch > 300L) {
                  endIconDelegate.m = false;
               }

               endIconDelegate.t();
               endIconDelegate.m = true;
               endIconDelegate.o = SystemClock.uptimeMillis();
            }
            return false;
         }
         default:
            return com.sigmob.sdk.mraid2.s.s((com.sigmob.sdk.mraid2.s) target, view, event);
      }
   }
}
