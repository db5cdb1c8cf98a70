/*
 * A countdown that forwards its callbacks to a SkipListener and, when skipTextView is set, shows
 * the remaining whole seconds on it at each tick.
 */
package com.obtara.sdk.view.motion;

import android.os.CountDownTimer;
import android.widget.TextView;

public class SkipCountDownTimer extends CountDownTimer {

    public interface SkipListener{
        void onFinished();
        void onTick2(long millisUntilFinished);
    }
    SkipListener listener;

    TextView skipTextView;

    public SkipCountDownTimer(SkipListener l, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        listener = l;
    }

    @Override
    public void onFinish() {
        listener.onFinished();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        listener.onTick2(millisUntilFinished);
        if(skipTextView!=null){
            // Integer division truncates, so 4999 ms remaining shows 跳过(4).
            skipTextView.setText("跳过("+(millisUntilFinished/1000)+")");
        }
    }

}
