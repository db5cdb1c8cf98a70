package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.datastore.DataStoreSingletonDelegate;
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate;
import androidx.paging.DataSource;
import androidx.paging.LoadStates;
import androidx.paging.PagingData;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.utils.CancelWorkRunnable;
import androidx.work.impl.utils.StatusRunnable;

import com.brivelix.yuehome.ad.tobid.TobidNativeHelper;

import com.google.zxing.Binarizer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * One Function0 for many unrelated callbacks. The kind picks the branch and how first and second
 * are cast, and any kind not listed runs the WorkerUpdater branch.
 */
public final class SwitchTask implements Function0 {

    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds the kind 16 task from a pending navigation and its intent.
     */
    public SwitchTask(IntentRouter router, PendingNavigation navigation, Intent intent) {
        this.kind = 16;
        this.first = navigation;
        this.second = intent;
    }

    // Merges the received settings into the peer settings and grows stream write limits by the change
    private final Object applySettings() {
        ConnectionReader reader = (ConnectionReader) this.first;
        SettingsTable received = (SettingsTable) this.second;
        ValueRef merged = new ValueRef();
        MultiplexedConnection connection = reader.connection;
        int index;
        long delta;
        ConnectionStream[] streams;
        // The writer lock is held across the merge and the settings write. Other writes that take
        // that lock cannot come between adopting the new settings and sending them.
        synchronized (connection.writer) {
            synchronized (connection) {
                SettingsTable previous = connection.peerSettings;
                SettingsTable combined = new SettingsTable();
                index = 0;
                // Ids 0 to 9 follow setMask bits. Received values override previous ones, and ids
                // set in neither stay unset.
                for (int id = 0; id < 10; id++) {
                    if ((1 << id & previous.setMask) != 0) {
                        combined.set(id, previous.values[id]);
                    }
                }
                for (int id = 0; id < 10; id++) {
                    if ((1 << id & received.setMask) != 0) {
                        combined.set(id, received.values[id]);
                    }
                }
                merged.value = combined;
                // Window change applied to every open stream. Going from 65535 to 100000 gives
                // +34465; a smaller window gives a negative delta.
                delta = (long) combined.windowSize() - previous.windowSize();
                // Streams are copied under the lock so their limits can be adjusted after it is
                // released. The copy is skipped when nothing changed or no streams exist.
                streams = delta != 0L && !connection.streams.isEmpty()
                        ? (ConnectionStream[]) connection.streams.values().toArray(new ConnectionStream[0])
                        : null;
                connection.peerSettings = (SettingsTable) merged.value;
                // The listener is told through the task queue (kind 7), not on this thread.
                TaskScheduler.schedule(connection.taskQueue, connection.name + " onSettings", 0L,
                        new SwitchTask(7, connection, merged), 6);
            }
            try {
                connection.writer.writeSettings((SettingsTable) merged.value);
            } catch (IOException e) {
                ErrorKind error = ErrorKind.PROTOCOL_ERROR;
                connection.close(error, error, e);
            }
        }
        if (streams != null) {
            int length = streams.length;
            while (index < length) {
                ConnectionStream stream = streams[index];
                // Waiters on the stream are woken only when the limit grows.
                synchronized (stream) {
                    stream.writeLimit += delta;
                    if (delta > 0L) {
                        stream.notifyAll();
                    }
                    index++;
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                RetryCoordinator coordinator = (RetryCoordinator) this.first;
                long token = ((LongValueRef) this.second).value;
                // The pending task is cleared only if the token still matches, so a newer
                // attempt's task survives.
                synchronized (coordinator.lock) {
                    if (coordinator.activeToken == token) {
                        coordinator.pendingTask = null;
                        coordinator.pendingCallback = null;
                    }
                }
                long currentTimeMillis = System.currentTimeMillis();
                // The next attempt is at least 30 seconds away. Math.max keeps any later deadline
                // already set.
                long deadline = RetryCoordinator.deadlineAfter(currentTimeMillis, 30000L);
                synchronized (coordinator.lock) {
                    coordinator.nextAttemptAt = Math.max(coordinator.nextAttemptAt, deadline);
                }
                coordinator.scheduleAt(deadline, TriggerReason.RETRY_DUE);
                return Unit.INSTANCE;
            }
            case 1: {
                ActionOwner owner = (ActionOwner) this.first;
                Function0 action = (Function0) this.second;
                // The controller is re-enabled before the action runs.
                owner.getController().setEnabled(true);
                action.invoke();
                return Unit.INSTANCE;
            }
            case 2:
                return CancelWorkRunnable.c((WorkManagerImpl) this.first, (UUID) this.second);
            case 3:
                return DataSource.Factory.c((TaskDispatcher) this.first, (DataSource.Factory) this.second);
            case 4:
                return DataStoreSingletonDelegate.a((DataStoreSingletonDelegate) this.first, (Context) this.second);
            case 5: {
                MultiplexedConnection connection = (MultiplexedConnection) this.first;
                ConnectionStream stream = (ConnectionStream) this.second;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // A listener failure is logged and the stream is closed with PROTOCOL_ERROR. A
                    // failure while closing is dropped.
                    connection.listener.onStream(stream);
                } catch (IOException e) {
                    LogPlatform.INSTANCE.log(4, "Http2Connection.Listener failure for " + connection.name, e);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        stream.close(ErrorKind.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                    }
                }
                return Unit.INSTANCE;
            }
            case 6:
                return applySettings();
            case 7: {
                MultiplexedConnection connection = (MultiplexedConnection) this.first;
                ValueRef settings = (ValueRef) this.second;
                connection.listener.onSettings(connection, (SettingsTable) settings.value);
                return Unit.INSTANCE;
            }
            case 8: {
                ((Function1) this.first).invoke((Activity) this.second);
                return Unit.INSTANCE;
            }
            case 9: {
                AuthResultCallback callback = (AuthResultCallback) this.first;
                Function3 resultFactory = (Function3) this.second;
                // Login state is reset before the callback receives code 6002.
                OneClickLoginState.authorizing.set(false);
                OneClickLoginState.pageVisible = false;
                CopyOnWriteArrayList sinks = Quill.sinks;
                LogLevel logLevel = LogLevel.WARN;
                ArrayList list = Quill.sinksFor(logLevel, "JVerifyOneClickProvider");
                if (!list.isEmpty()) {
                    Quill.dispatch(list, logLevel, "JVerifyOneClickProvider", null,
                            "Authorization page destroyed without SDK result; cancel authorization.");
                }
                callback.invoke(resultFactory.invoke(6002, null, "Authorization page closed"), null);
                return Unit.INSTANCE;
            }
            case 10:
                return ((PagingData.Companion) null).a((LoadStates) this.first, (LoadStates) this.second);
            case 11:
                return PreferenceDataStoreSingletonDelegate.a((Context) this.first,
                        (PreferenceDataStoreSingletonDelegate) this.second);
            case 12: {
                Bitmap bitmap = (Bitmap) this.first;
                Function1 thresholderFactory = (Function1) this.second;
                QRCodeReader reader = new QRCodeReader();
                int width = bitmap.getWidth();
                // All pixels, row by row with a stride equal to width, go into one int array.
                int[] pixels = new int[bitmap.getHeight() * width];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
                // The thresholder comes from the supplied factory and is applied to this bitmap's
                // luminance. A decode failure is thrown on unchanged.
                try {
                    return reader.decode(new BinaryBitmap((Binarizer) thresholderFactory.invoke(source)), null).getText();
                } catch (ReaderException e) {
                    throw SwitchTask.<RuntimeException>rethrow(e);
                }
            }
            case 13: {
                Map hints = (Map) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                MultiFormatReader reader = new MultiFormatReader();
                // Null hints leave the reader's defaults in place.
                if (hints != null) {
                    reader.setHints(hints);
                }
                int width = bitmap.getWidth();
                int[] pixels = new int[bitmap.getHeight() * width];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
                BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(source));
                reader.setHints(null);
                try {
                    return reader.decode(image).getText();
                } catch (ReaderException e) {
                    throw SwitchTask.<RuntimeException>rethrow(e);
                }
            }
            case 14:
                return StatusRunnable.e((Function1) this.first, (WorkDatabase) this.second);
            case 15:
                return TobidNativeHelper.notifyCallback((TobidNativeHelper.Callback) this.first, (String) this.second);
            case 16: {
                PendingNavigation navigation = (PendingNavigation) this.first;
                Intent intent = (Intent) this.second;
                // Routes the intent to the navigation's own target.
                return IntentRouter.handleIntent(navigation.target, intent);
            }
            default:
                return WorkerUpdater.c((WorkManagerImpl) this.first, (WorkRequest) this.second);
        }
    }

    /** Throws a decoder's checked failure on unchanged, as the Kotlin callers expect. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
