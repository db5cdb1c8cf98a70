/*
 * Uses one context to serve two callbacks: building a SQLite open helper from a requested
 * configuration, and forwarding a finished package install to a Sigmob handler.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public final class WorkDatabaseOpenFactory implements SupportSQLiteOpenHelper.Factory, com.sigmob.sdk.manager.c.c_2 {
    public final Context context;

    public WorkDatabaseOpenFactory(Context context) {
        this.context = context;
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // WorkManager's own helper: the requested name and callback, kept out of backups, rebuilt on corruption.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(this.context);
        builder.name(configuration.name).callback(configuration.callback).noBackupDirectory(true).allowDataLossOnRecovery(true);
        // Creates a new framework factory on each call. Only name and callback are copied from the
        // incoming configuration, and the two recovery and backup flags are always set here rather
        // than taken from it.
        return new FrameworkSQLiteOpenHelperFactory().create(builder.build());
    }

    @Override // com.sigmob.sdk.manager.c.c_2
    public void onInstallCompleted(PackageInfo pkgInfo) {
        com.sigmob.sdk.base.common.q.d(this.context, pkgInfo);
    }
}
