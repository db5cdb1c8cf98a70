package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app database's migrations from older schemas keep the rows the jobs read. */
@RunWith(RobolectricTestRunner.class)
public class SchemaMigrationTest {
    private SupportSQLiteOpenHelper helper;
    private SupportSQLiteDatabase db;

    @Before
    public void open() {
        this.helper = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration
                .builder(RuntimeEnvironment.getApplication()).name(null).callback(new SupportSQLiteOpenHelper.Callback(3) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }).build());
        this.db = this.helper.getWritableDatabase();
    }

    @After
    public void close() {
        this.helper.close();
    }

    /** Version 3 kept the center user id as text; 3→4 rebuilds the table with an integer id and keeps each session. */
    @Test
    public void tenantTokenSessionsSurviveTheRebuild() {
        db.execSQL("CREATE TABLE `tenant_token_session` (`center_user_id` TEXT NOT NULL, `tenant_id` TEXT NOT NULL, `user_id` INTEGER, "
                + "`access_token` TEXT NOT NULL, `refresh_token` TEXT, `expires_time` INTEGER, `brivelix_open_id` TEXT, "
                + "`brivelix_union_id` TEXT, `open_id` TEXT, `union_id` TEXT, `mobile` TEXT, `app_auth_code` TEXT, `is_return` INTEGER, "
                + "`updated_at_millis` INTEGER NOT NULL, PRIMARY KEY(`center_user_id`, `tenant_id`))");
        db.execSQL("CREATE INDEX `index_tenant_token_session_tenant_id` ON `tenant_token_session` (`tenant_id`)");
        db.execSQL("INSERT INTO tenant_token_session (center_user_id, tenant_id, user_id, access_token, refresh_token, updated_at_millis) "
                + "VALUES (?, ?, ?, ?, ?, ?)", new Object[]{"42", "7", 5, "access-1", "refresh-1", 1000L});

        new SchemaMigration(3, 4, 2).migrate(db);

        try (Cursor c = db.query("SELECT center_user_id, typeof(center_user_id), tenant_id, access_token, refresh_token FROM tenant_token_session")) {
            c.moveToFirst();
            assertEquals(42L, c.getLong(0));
            assertEquals("integer", c.getString(1));
            assertEquals("7", c.getString(2));
            assertEquals("access-1", c.getString(3));
            assertEquals("refresh-1", c.getString(4));
            assertFalse(c.moveToNext());
        }
        try (Cursor c = db.query("SELECT count(*) FROM sqlite_master WHERE type = 'index' AND tbl_name = 'tenant_token_session' AND name LIKE 'index_%'")) {
            c.moveToFirst();
            assertEquals(2, c.getInt(0));
        }
    }

    /** 4→5 adds the token source to the home shortcut tables; rows cached before it count as the center's. */
    @Test
    public void cachedShortcutsBecomeCenterRows() {
        new SchemaMigration(1, 2, 0).migrate(db);
        db.execSQL("INSERT INTO home_king_kong (cache_key, entry_id, title, icon_url, sort_index, update_time, last_access_time) "
                + "VALUES (?, ?, ?, ?, ?, ?, ?)", new Object[]{"center", 1, "Oil", "icon", 0, 1L, 1L});

        new SchemaMigration(4, 5, 3).migrate(db);

        try (Cursor c = db.query("SELECT title, token_source FROM home_king_kong")) {
            c.moveToFirst();
            assertEquals("Oil", c.getString(0));
            assertEquals("CENTER", c.getString(1));
        }
    }
}
