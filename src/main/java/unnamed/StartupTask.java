package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.profileinstaller.ProfileInstallerInitializer;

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
            case 0:
                AppCompatDelegate.a(context);
                break;
            case 1:
                AppCompatDelegate.b(context);
                break;
            case 2:
                ProfileInstallerInitializer.b(context);
                break;
            case 3:
                ProfileInstallerInitializer.a(context);
                break;
            case 4:
                TobidInitializer.registerQuickAppCallbackFromAnyThread(context);
                break;
            // Every id outside 0–4, including negative ones, lands here.
            default:
                com.sigmob.sdk.base.services.a_2.d(context);
                break;
        }
    }
}
