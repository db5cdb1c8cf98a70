// Stand-in for libpag's PAGView (native animation view): a plain view; without a decoder setPath fails.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Keeps the loaded composition and listeners; play calls each listener's start then end callbacks
 * at once.
 */
public class PAGView extends View {
    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    private final ArrayList<PAGViewListener> listeners = new ArrayList<>();
    private PAGComposition composition;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addListener(PAGViewListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PAGViewListener listener) {
        listeners.remove(listener);
    }

    public boolean setPath(String path) {
        composition = PAGFile.Load(path);
        return composition != null;
    }

    public void setPathAsync(String path, PAGFile.LoadListener listener) {
        PAGFile.LoadAsync(path, file -> {
            composition = file;
            listener.onLoad(file);
        });
    }

    public PAGComposition getComposition() {
        return composition;
    }

    public void setScaleMode(int mode) {
    }

    public void setRepeatCount(int count) {
    }

    public void setProgress(double progress) {
    }

    public long duration() {
        return composition != null ? composition.duration() : 0L;
    }

    /**
     * Unlike libpag, which plays over time, nothing is drawn and no update callback is sent.
     */
    public void play() {
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationStart(this);
        }
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationEnd(this);
        }
    }

    public void stop() {
    }

    public void freeCache() {
    }
}
