/*
 * Packs three unrelated jobs into one Runnable, chosen by kind; what origin, target and payload
 * hold depends on that kind. Kind 0 animates an app-bar header offset from an OverScroller and
 * reposts itself each frame until the scroll finishes. Kind 1 loads a file and reports start,
 * success or failure to the FileLoader's Handler. Any other kind runs a TaskRunnable3 and logs
 * whatever it throws, together with the thread name and the stack trace captured at construction.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.io.File;

public final class TaskRunnable5 implements Runnable {
    public final int kind;
    public final Object origin;
    public final Object target;
    public final Object payload;

    /**
     * The stack is captured as a string when the task is created, not when it runs. That way a
     * later failure log shows where the task was scheduled.
     */
    public TaskRunnable5(TaskRunnable3 task, String threadName) {
        this.kind = 2;
        this.target = task;
        this.payload = threadName;
        String stackTraceString = Log.getStackTraceString(new RuntimeException("origin stacktrace"));
        this.origin = stackTraceString;
    }

    public TaskRunnable5(int kind, Object origin, Object target, Object payload) {
        this.kind = kind;
        this.origin = origin;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object origin = this.origin;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                HeaderScrollState headerState = (HeaderScrollState) origin;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
                View view = (View) payload;
                // A null view or a null scroller ends the task without reposting.
                if (view != null && headerState.scroller != null) {
                    OverScroller overScroller = headerState.scroller;
                    // While computeScrollOffset reports the scroll is still running, the header
                    // takes the current Y and the runnable reposts itself for the next animation
                    // frame.
                    if (overScroller.computeScrollOffset()) {
                        headerState.setHeaderOffset(coordinatorLayout, view, headerState.scroller.getCurrY());
                        view.postOnAnimation(this);
                        return;
                    } else {
                        // Once the scroller is done, the behavior's finishing calls run once and
                        // nothing is reposted.
                        AppBarLayout appBarLayout = (AppBarLayout) view;
                        ((AppBarLayout.BaseBehavior) headerState).o(coordinatorLayout, appBarLayout);
                        if (appBarLayout.m) {
                            appBarLayout.g(appBarLayout.h(AppBarLayout.BaseBehavior.l(coordinatorLayout)));
                        }
                        return;
                    }
                }
                return;
            case 1:
                CacheRequest req = (CacheRequest) payload;
                FileLoader fileLoader = (FileLoader) origin;
                // Messages sent here: what 1 before loading; what 0 with arg1 set to the request
                // id, obj set to the loaded file and a "source" string on success; what 2 with the
                // id and source on failure.
                Handler loadingHandler = fileLoader.handler;
                try {
                    loadingHandler.sendMessage(loadingHandler.obtainMessage(1));
                    Context context = (Context) target;
                    File load;
                    try {
                        load = fileLoader.load(context, req);
                    } catch (Throwable e) {
                        // release runs on both the success and throwing paths before anything
                        // else. A rethrown Exception reaches the failure branch below, while an
                        // Error is not caught there and no failure message is sent.
                        CacheRequest.release();
                        throw e;
                    }
                    CacheRequest.release();
                    Message msg = loadingHandler.obtainMessage(0);
                    msg.arg1 = req.getId();
                    msg.obj = load;
                    Bundle bundle = new Bundle();
                    bundle.putString("source", req.getSource());
                    msg.setData(bundle);
                    loadingHandler.sendMessage(msg);
                    return;
                } catch (Exception e) {
                    Message failureMsg = loadingHandler.obtainMessage(2);
                    failureMsg.arg1 = req.getId();
                    Bundle failureBundle = new Bundle();
                    failureBundle.putString("source", req.getSource());
                    failureMsg.setData(failureBundle);
                    loadingHandler.sendMessage(failureMsg);
                    return;
                }
            // Every kind other than 0 or 1 lands here, including the 2 set by the two-argument
            // constructor.
            default:
                try {
                    ((TaskRunnable3) target).run();
                    return;
                } catch (Throwable e) {
                    // The throwable is logged at level 1 with the thread name from payload and the
                    // creation stack from origin, then dropped rather than rethrown.
                    Oaid.getLogger().log(1, e, "Oaid#Thread:" + ((String) payload) + " exception\n" + ((String) origin));
                    return;
                }
        }
    }
}
