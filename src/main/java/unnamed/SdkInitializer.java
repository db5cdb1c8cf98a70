/*
 * Keeps at most one session registration: initialize drops any earlier one, then registers a
 * SessionCallback with the SessionManager capability if one is present. Errors during lookup or
 * registration leave sdk null instead of propagating.
 */
package unnamed;

import android.app.Application;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class SdkInitializer implements ReadableMarker {
    public final UserMineRepositoryImpl eventBus;
    public final SystemUrlRepository stateHolder;
    public final CoroutineScope scope;
    public SessionUnregister sdk;

    public SdkInitializer() {
        UserMineRepositoryImpl e = new UserMineRepositoryImpl();
        this.eventBus = e;
        SystemUrlRepository s = new SystemUrlRepository();
        this.stateHolder = s;
        // A supervisor job on the IO dispatcher keeps one failed child coroutine from cancelling
        // the scope's other work.
        kotlinx.coroutines.CompletableJob rootJob = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);

        scope = CoroutineScopeKt.CoroutineScope(ImageLoader.plus(rootJob, Dispatchers.getIO()));
    }

    @Override
    public final void initialize(Application application) {
        Object result;
        SessionUnregister s = this.sdk;
        // Unregistering first stops repeated initialize calls from leaving several callbacks
        // registered.
        if (s != null) {
            s.unregister();
        }

        try {
            SessionManager repository = (SessionManager) AsterManager.typeImage.getCapability(SessionManager.class);
            if (repository != null) {
                SessionManager deps = repository;
                SessionCallback lam = new SessionCallback(this, 1);
                Object unregister = deps.register(lam);
                result = unregister;
            } else {
                result = null;
            }
        } catch (Throwable e) {
            ResultFailure fail = new ResultFailure(e);
            result = fail;
        }

        Object unregister = result;

        // A failure maps to null, as does a missing SessionManager.
        if (result instanceof ResultFailure) {
            unregister = null;
        }
        this.sdk = (SessionUnregister) unregister;
    }
}
