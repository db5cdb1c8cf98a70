/*
 * Packs six unrelated suspend bodies into one coroutine lambda class, chosen by kind: a
 * tenant-session check, a center session token fetch, a skipped-sync marker, loading guest home
 * products from a bundled JSON resource, writing a user-agreement consent flag file, and a
 * one-time app config refresh launch. invoke builds a fresh instance through create with the same
 * kind and runs invokeSuspend with Unit. Every body runs inside one catch that rethrows through
 * sneakyThrow, so checked exceptions such as IOException pass out unwrapped.
 */
package unnamed;

import android.content.Context;
import android.util.AtomicFile;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.collections.CollectionsKt;

public final class StartupTask2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in create, invoke and invokeSuspend; any value other than 0 to 4, negatives
     * included, acts as the default case.
     */
    public final int kind;

    public StartupTask2(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    /**
     * Ignores the value and makes a new instance of arity 2 with this kind, so no state is shared
     * between runs; any unknown kind is normalised to 5.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new StartupTask2(2, continuation, 0);
            case 1:
                return new StartupTask2(2, continuation, 1);
            case 2:
                return new StartupTask2(2, continuation, 2);
            case 3:
                return new StartupTask2(2, continuation, 3);
            case 4:
                return new StartupTask2(2, continuation, 4);
            default:
                return new StartupTask2(2, continuation, 5);
        }
    }

    /**
     * The value is cast to the type each kind expects: Unit for kind 2, SdkScope for the default
     * and CoroutineScope otherwise, so a mismatched argument throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                return ((StartupTask2) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(unit);
            case 1:
                return ((StartupTask2) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(unit);
            // Kind 2, kind 4 and the default discard the body's result and return a fixed value
            // instead; kinds 0, 1 and 3 return the result itself.
            case 2:
                ((StartupTask2) create((Unit) value, (Continuation) continuation)).invokeSuspend(unit);
                return SyncSkipped.INSTANCE;
            case 3:
                return ((StartupTask2) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(unit);
            case 4:
                ((StartupTask2) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((StartupTask2) create((SdkScope) value, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.kind) {
                case 0:
                    ResultUtils.throwOnFailure(result);
                    return Boolean.valueOf(TenantSessionManager.INSTANCE.obtainSession(null) != null);
                case 1:
                    ResultUtils.throwOnFailure(result);
                    return CenterSessionManager.INSTANCE.getSessionToken(null);
                case 2:
                    ResultUtils.throwOnFailure(result);
                    return SyncSkipped.INSTANCE;
                // Any failure below, from a missing resource to a malformed item, yields the empty
                // list rather than an exception, except for cancellation.
                case 3: {
                    List emptyList = EmptyList.INSTANCE;
                    ResultUtils.throwOnFailure(result);
                    try {
                        // Read from the classpath next to HomeRepository; a missing resource
                        // throws and so falls through to the warning and the empty list.
                        InputStream resourceAsStream = HomeRepository.class.getResourceAsStream("/home/guest-products.json");
                        if (resourceAsStream == null) {
                            throw new IllegalArgumentException("Home guest products resource is missing.");
                        }
                        Reader inputStreamReader = new InputStreamReader(resourceAsStream, Charsets.UTF_8);
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                        ArrayList arrayList;
                        try {
                            // The resource must be a JSON array of objects; an element without id,
                            // title or price makes get return null and the call fails, discarding
                            // the whole list.
                            Iterable<JsonElement> iterable = JsonParser.parseReader((Reader) bufferedReader).getAsJsonArray();
                            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                            for (JsonElement jsonElement : iterable) {
                                JsonObject asJsonObject = jsonElement.getAsJsonObject();
                                String id = asJsonObject.get("id").getAsString();
                                String title = asJsonObject.get("title").getAsString();
                                String price = asJsonObject.get("price").getAsString();
                                // One blank field in any item rejects the whole file, not just
                                // that item.
                                if (StringUtils.isBlank(id) || StringUtils.isBlank(title) || StringUtils.isBlank(price)) {
                                    throw new IllegalArgumentException("Home guest product fields must not be blank.");
                                }
                                JsonElement imageElement = asJsonObject.get("imageUrl");
                                // imageUrl may be absent, JSON null or blank, and each of these
                                // cases becomes null.
                                String imageUrl = imageElement != null ? imageElement.isJsonNull() ? null : imageElement.getAsString() : null;
                                arrayList.add(new HomeItem(id, title, price, (String) (imageUrl != null ? StringUtils.isBlank(imageUrl) ? null : imageUrl : imageUrl), 158, 108, 6, null, emptyList, null, price, null, null));
                            }
                        } catch (Throwable error) {
                            // On failure the reader is passed to closeFinally together with the
                            // original error, and that error is then rethrown to the outer
                            // handlers.
                            try {
                                throw error;
                            } catch (Throwable rethrown) {
                                CommonUtils3.closeFinally(bufferedReader, error);
                                throw rethrown;
                            }
                        }
                        // Closed here only on success; the error path above closes the reader
                        // itself.
                        bufferedReader.close();
                        return arrayList;
                    } catch (CancellationException e) {
                        // Cancellation is rethrown before the generic Exception handler so that a
                        // cancelled caller is not turned into an empty result.
                        throw e;
                    } catch (Exception e) {
                        CopyOnWriteArrayList sinks = Quill.sinks;
                        LogLevel logLevel = LogLevel.WARN;
                        ArrayList targets = Quill.sinksFor(logLevel, "HomeRepository");
                        // The warning is dispatched only when some sink accepts WARN for this tag;
                        // the empty list is returned either way.
                        if (targets.isEmpty()) {
                            return emptyList;
                        }
                        Quill.dispatch(targets, logLevel, "HomeRepository", e, "Load guest products failed.");
                        return emptyList;
                    }
                }
                case 4: {
                    ResultUtils.throwOnFailure(result);
                    Object lock = LocalStore.lock;
                    Context context = LocalStore.appContext;
                    if (context != null) {
                        // The consent flag is a one-byte file in the no-backup directory, so it is
                        // left out of Android backups; AtomicFile writes go to a temporary file
                        // that finishWrite commits.
                        AtomicFile atomicFile = new AtomicFile(new File(context.getNoBackupFilesDir(), "user_agreement_consent"));
                        FileOutputStream stream = atomicFile.startWrite();
                        try {
                            stream.write(1);
                            atomicFile.finishWrite(stream);
                            return Unit.INSTANCE;
                        } catch (Exception e) {
                            // failWrite discards the partial write so any previous file stays
                            // intact, and then the error propagates.
                            atomicFile.failWrite(stream);
                            throw e;
                        }
                    }
                    // Reached when LocalStore.appContext is still null, so nothing is written.
                    AdAdapterSupplier.failState("LocalStore is not initialized.");
                    return null;
                }
                default: {
                    ResultUtils.throwOnFailure(result);
                    MutableStateFlow mutableStateFlow = ProfileHolder.INSTANCE.getUserInfoState();
                    CoroutineScope analyticsScope = SdkInitializer2.scope;
                    // Only the first caller to flip refreshing from false to true launches the
                    // refresh on the IO dispatcher (ResumableTask kind 1, the cached-then-remote app
                    // config reload). Nothing here resets it, so later calls only log at INFO.
                    if (ProfileHolder.INSTANCE.getRefreshing().compareAndSet(false, true)) {
                        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
                        CoroutineLauncher.launch(analyticsScope, Dispatchers.getIO(), null, new ResumableTask(1, null), 2);
                        return Unit.INSTANCE;
                    }
                    CopyOnWriteArrayList sinks = Quill.sinks;
                    LogLevel logLevel = LogLevel.INFO;
                    ArrayList targets = Quill.sinksFor(logLevel, "AppConfigManager");
                    if (!targets.isEmpty()) {
                        Quill.dispatch(targets, logLevel, "AppConfigManager", null, "App config manager already initialized.");
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves the coroutine unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type parameter is unchecked and does nothing at run time, so the
        // original throwable is thrown as is; the RuntimeException return type only lets callers
        // write throw and never yields a value.
        throw (T) thrown;
    }
}
