/*
 * Resumes a PendingContinuation with an Activity that passes a filter, in one of two modes fixed
 * by the constructor used. The second constructor (kind 0) checks one given Activity. The first
 * (kind 1) asks a provider for one through ActivityAwaiter.findActivity, but only while the
 * continuation is in a ForegroundMarker state and the shared resumed flag is unset. Both modes
 * hand the match to ActivityAwaiter.resume along with the flag, awaiter and DismissCallback.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActivityTask implements Runnable {
        // 0：检查给定的 Activity；1：通过提供者查找 Activity
        public final int kind;
        public final Function1 activityFilter;
        /**
         * Holds an Activity for kind 0 and a Function0 provider for kind 1; run casts it by kind,
         * so each constructor must keep its own kind value.
         */
        public final Object source;
        public final PendingContinuation continuation;
        public final AtomicBoolean resumed;
        public final ActivityAwaiter awaiter;
        public final DismissCallback callback;

        public ActivityTask(PendingContinuation continuation, AtomicBoolean resumed, ActivityAwaiter awaiter, Function0 activityProvider, Function1 activityFilter, DismissCallback callback) {
            this.kind = 1;
            this.continuation = continuation;
            this.resumed = resumed;
            this.awaiter = awaiter;
            this.source = activityProvider;
            this.activityFilter = activityFilter;
            this.callback = callback;
        }

        @Override
        public void run() {
            switch (this.kind) {
                case 0: {
                    Activity activity = (Activity) this.source;
                    // The filter's result is cast to Boolean and unboxed, so it must return a
                    // non-null Boolean; kind 0 does not read the resumed flag here.
                    if ((Boolean) this.activityFilter.invoke(activity)) {
                        ActivityAwaiter.resume(this.continuation, this.resumed, this.awaiter, this.callback, activity);
                    }
                    return;
                }
                default: {
                    Function0 activityProvider = (Function0) this.source;
                    // Kind 1 does nothing when the continuation has left its ForegroundMarker
                    // state or the shared resumed flag is already set.
                    if (this.continuation.getState() instanceof ForegroundMarker && !this.resumed.get()) {
                        Activity activity = ActivityAwaiter.findActivity(activityProvider, this.activityFilter);
                        if (activity != null) {
                            ActivityAwaiter.resume(this.continuation, this.resumed, this.awaiter, this.callback, activity);
                        }
                    }
                    return;
                }
            }
        }

        public ActivityTask(Function1 activityFilter, Activity activity, PendingContinuation continuation, AtomicBoolean resumed, ActivityAwaiter awaiter, DismissCallback callback) {
            this.kind = 0;
            this.activityFilter = activityFilter;
            this.source = activity;
            this.continuation = continuation;
            this.resumed = resumed;
            this.awaiter = awaiter;
            this.callback = callback;
        }
    }
