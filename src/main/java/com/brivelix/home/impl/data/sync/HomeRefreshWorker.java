/*
 * Runs the home refresh as a WorkManager coroutine worker. doWork switches to the IO dispatcher
 * and runs a RefreshWorkBlock built with this worker. The static helper turns the
 * "home_refresh_reason" string from the input data into a LifecycleEvent through SdkBridge.
 */
package com.brivelix.home.impl.data.sync;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import java.util.Iterator;

import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import unnamed.EventType;
import unnamed.LifecycleEvent;
import unnamed.ObjectUtils;
import unnamed.RefreshWorkBlock;
import unnamed.SdkBridge;

public final class HomeRefreshWorker extends CoroutineWorker {
    public HomeRefreshWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }


    // Reads the refresh reason from the input data; a missing or unknown name falls back to NETWORK_AVAILABLE.
    public static final LifecycleEvent resolveRefreshEvent(HomeRefreshWorker worker) {
        String reasonName = worker.getInputData().getString("home_refresh_reason");
        EventType reason;
        if (reasonName != null) {
            // Scans EventType.ENTRIES in order and stops at the first entry whose name() equals
            // the input string; when the scan runs out, candidate is null and the fallback
            // applies.
            Iterator<Object> iterator = EventType.ENTRIES.iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!ObjectUtils.areEqual(((EventType) candidate).name(), reasonName));
            reason = (EventType) candidate;
            if (reason == null) {
                reason = EventType.NETWORK_AVAILABLE;
            }
        } else {
            reason = EventType.NETWORK_AVAILABLE;
        }
        return SdkBridge.fromReason(reason);
    }


    @Override
    public final Object doWork(kotlin.coroutines.Continuation completion) {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // The block gets this worker, so it can read the input data; the completion lets the call
        // suspend until the block finishes.
        return CoroutineLauncher.withContext(new RefreshWorkBlock(this, null), ioDispatcher, completion);
    }
}
