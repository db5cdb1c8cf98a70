package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase;

/**
 * The same stored context serves both for opening the database helper and for install-completed
 * notifications.
 */
public final class WorkDatabaseOpenFactory implements SupportSQLiteOpenHelper.Factory, com.sigmob.sdk.manager.c.c_2 {
    public final Context context;

    public WorkDatabaseOpenFactory(Context context) {
        this.context = context;
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return ((WorkDatabase.Companion) null).a(this.context, configuration);
    }

    @Override // com.sigmob.sdk.manager.c.c_2
    public void onInstallCompleted(PackageInfo pkgInfo) {
        com.sigmob.sdk.base.common.q.d(this.context, pkgInfo);
    }
}
