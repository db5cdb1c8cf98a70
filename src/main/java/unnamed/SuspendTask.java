package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.Reference;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Runs one of six unrelated coroutine bodies chosen by kind, each with a target of a matching
 * type.
 */
public final class SuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object target;

    public SuspendTask(int i, Object obj, Continuation continuation2) {
        super(2, continuation2);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        int i = this.kind;
        Object obj2 = this.target;
        // Any kind other than 0 to 4 is rebuilt as kind 5, and its target is cast to Application.
        switch (i) {
            case 0:
                return new SuspendTask(0, (Context) obj2, continuation2);
            case 1:
                return new SuspendTask(1, (ResourceHolder) obj2, continuation2);
            case 2:
                return new SuspendTask(2, (CenterSession) obj2, continuation2);
            case 3:
                return new SuspendTask(3, (SessionStore) obj2, continuation2);
            case 4:
                return new SuspendTask(4, (StateViewModel) obj2, continuation2);
            default:
                return new SuspendTask(5, (Application) obj2, continuation2);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // Kinds 1, 3 and 5 drop the body's result and return Unit. Kinds 0, 2 and 4 pass the
        // result through.
        switch (i) {
            case 0:
                return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 1:
                ((SuspendTask) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 3:
                ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 4:
                return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            default:
                ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    ResultHelper.throwOnFailure(obj);
                    Context context = (Context) this.target;
                    // Walk the wrapper chain; the identity set guards against cycles.
                    Set<Context> visited = Collections.newSetFromMap(new IdentityHashMap<>());
                    Activity activity = null;
                    // add returns false for a context already seen, so a wrapper chain that loops
                    // back ends the walk.
                    while (context != null && visited.add(context)) {
                        if (context instanceof Activity) {
                            activity = (Activity) context;
                            break;
                        }
                        // A context that is not a ContextWrapper ends the walk without an
                        // activity.
                        context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
                    }
                    if (activity == null || !ActivityHelper.isUsable(activity)) {
                        activity = null;
                    }
                    if (activity == null) {
                        // Fall back to the last tracked activity.
                        Reference reference = ActivityTracker.currentActivity;
                        // A cleared reference, a finishing activity or a destroyed activity each
                        // count as no activity. The body then returns null.
                        if (reference == null || (activity = (Activity) reference.get()) == null
                                || activity.isFinishing() || activity.isDestroyed()) {
                            activity = null;
                        }
                        if (activity == null || !ActivityHelper.isUsable(activity)) {
                            return null;
                        }
                    }
                    return activity;
                }
                case 1:
                    ResultHelper.throwOnFailure(obj);
                    ((ResourceHolder) this.target).refresh();
                    return Unit.INSTANCE;
                case 2: {
                    ResultHelper.throwOnFailure(obj);
                    CenterSession session = (CenterSession) this.target;
                    ReentrantReadWriteLock lock = CenterSessionManager.sessionLock;
                    ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
                    // Read holds are released while the write lock is held, then restored.
                    int readHoldCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
                    for (int i = 0; i < readHoldCount; i++) {
                        readLock.unlock();
                    }
                    ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
                    writeLock.lock();
                    try {
                        // The version is taken under the write lock, so versions rise in the order
                        // that publishes run.
                        long version = CenterSessionManager.sessionVersion.incrementAndGet();
                        return CenterSessionManager.persistSession(session, version);
                    } finally {
                        // Read holds are taken back while the write lock is still held, which
                        // never blocks. The write lock is released only after that, so the caller
                        // gets back exactly the holds it had.
                        for (int i = 0; i < readHoldCount; i++) {
                            readLock.lock();
                        }
                        writeLock.unlock();
                    }
                }
                case 3: {
                    ResultHelper.throwOnFailure(obj);
                    SessionStore store = (SessionStore) this.target;
                    ReentrantReadWriteLock lock = CenterSessionManager.sessionLock;
                    ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
                    int readHoldCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
                    for (int i = 0; i < readHoldCount; i++) {
                        readLock.unlock();
                    }
                    ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
                    writeLock.lock();
                    try {
                        // After the registry is closed, a registration is skipped without an
                        // error.
                        if (!CenterSessionManager.warmedUp) {
                            CenterSessionManager.INSTANCE.restoreSession(store);
                        }
                    } finally {
                        for (int i = 0; i < readHoldCount; i++) {
                            readLock.lock();
                        }
                        writeLock.unlock();
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    ResultHelper.throwOnFailure(obj);
                    // Reads the whole asset as one string, decoded with TextCharsets.DEFAULT
                    // through an 8192-char buffer.
                    InputStream stream = ((StateViewModel) this.target).application.getAssets().open("earn_withdraw_rules.html");
                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream, TextCharsets.DEFAULT), 8192);
                    String text;
                    try {
                        text = kotlin.io.TextStreamsKt.readText(reader);
                    } catch (Throwable e) {
                        Closeables.closeFinally(reader, e);
                        throw e;
                    }
                    reader.close();
                    return text;
                }
                default: {
                    ResultHelper.throwOnFailure(obj);
                    DeferredInitTask task = new DeferredInitTask((Application) this.target);
                    // The task only runs through the scheduler under the "after_user_agreement"
                    // key, not here.
                    InitScheduler.schedule("after_user_agreement", InitScheduler.defaultPolicy, task, false);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as an IOException from opening the asset, leave unchanged
            // and unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original Throwable is thrown as is. The return type only lets
        // callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
