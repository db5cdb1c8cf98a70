package unnamed;

import android.content.Context;

import com.brivelix.yuehome.ad.tobid.TobidInitializer;

/**
 * Runs one fixed call chosen by id, so a single Runnable type covers several startup steps.
 */
public final class StartupTask implements Runnable {
    public final int id;
    public final Context context;

    public StartupTask(Context context, int id) {
        this.id = id;
        this.context = context;
    }

    @Override
    public final void run() {
        int id = this.id;
        Context context = this.context;
        // The id is fixed at construction. Callers must keep their numbering in step with these
        // cases.
        switch (id) {
            // kinds 0-3: AppCompatDelegate's and ProfileInstallerInitializer's own lambdas, left out: nothing creates them.
            case 4:
                TobidInitializer.registerQuickAppCallbackFromAnyThread(context);
                break;
            // Other kinds: Sigmob's own service lambda, left out: nothing creates it.
            default:
                throw new IllegalStateException("StartupTask id " + id);
        }
    }
}
