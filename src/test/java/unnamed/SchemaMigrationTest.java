/*
 * Opens an empty in-memory SQLite database for each test, with callbacks that create nothing. Each
 * test builds the old tables with raw SQL or an earlier SchemaMigration, inserts rows, runs the
 * migration under test on the same database, and queries the rows that come out.
 */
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
    /**
     * Built fresh in open and closed in close, so no table or row is carried from one test to the
     * next.
     */
    private SupportSQLiteOpenHelper helper;
    private SupportSQLiteDatabase db;

    @Before
    public void open() {
        // A null name makes the database in-memory. Version 3 with empty onCreate and onUpgrade
        // means the helper itself makes no tables.
        this.helper = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration
                .builder(RuntimeEnvironment.getApplication()).name(null).callback(new SupportSQLiteOpenHelper.Callback(3) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }).build());
        // The first writable open is what creates the database file in memory.
        this.db = this.helper.getWritableDatabase();
    }

    @After
    public void close() {
        // Closing the helper drops the in-memory database along with everything the test made.
        this.helper.close();
    }

    /** Version 3 kept the center user id as text; 3→4 rebuilds the table with an integer id and keeps each session. */
    @Test
    public void tenantTokenSessionsSurviveTheRebuild() {
        // The version-3 shape: center_user_id is TEXT and is part of a two-column primary key.
        db.execSQL("CREATE TABLE `tenant_token_session` (`center_user_id` TEXT NOT NULL, `tenant_id` TEXT NOT NULL, `user_id` INTEGER, "
                + "`access_token` TEXT NOT NULL, `refresh_token` TEXT, `expires_time` INTEGER, `brivelix_open_id` TEXT, "
                + "`brivelix_union_id` TEXT, `open_id` TEXT, `union_id` TEXT, `mobile` TEXT, `app_auth_code` TEXT, `is_return` INTEGER, "
                + "`updated_at_millis` INTEGER NOT NULL, PRIMARY KEY(`center_user_id`, `tenant_id`))");
        // Only one index named index_% exists before the migration; the count of 2 checked after
        // it must come from the rebuilt table.
        db.execSQL("CREATE INDEX `index_tenant_token_session_tenant_id` ON `tenant_token_session` (`tenant_id`)");
        // Only some columns are filled; the nullable ones stay null, which the rebuild must
        // accept.
        db.execSQL("INSERT INTO tenant_token_session (center_user_id, tenant_id, user_id, access_token, refresh_token, updated_at_millis) "
                + "VALUES (?, ?, ?, ?, ?, ?)", new Object[]{"42", "7", 5, "access-1", "refresh-1", 1000L});

        new SchemaMigration(3, 4, 2).migrate(db);

        // typeof shows how the value is stored: "42" must come out as the integer 42, not as text
        // that merely reads as a number.
        try (Cursor c = db.query("SELECT center_user_id, typeof(center_user_id), tenant_id, access_token, refresh_token FROM tenant_token_session")) {
            c.moveToFirst();
            assertEquals(42L, c.getLong(0));
            assertEquals("integer", c.getString(1));
            assertEquals("7", c.getString(2));
            assertEquals("access-1", c.getString(3));
            assertEquals("refresh-1", c.getString(4));
            // The table must hold exactly one row, so the rebuild neither duplicates nor drops
            // sessions.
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
        // Running the 1→2 migration builds the home_king_kong table the insert below needs, since
        // this test creates no table itself.
        new SchemaMigration(1, 2, 0).migrate(db);
        // This row is inserted while the table has no token_source column yet.
        db.execSQL("INSERT INTO home_king_kong (cache_key, entry_id, title, icon_url, sort_index, update_time, last_access_time) "
                + "VALUES (?, ?, ?, ?, ?, ?, ?)", new Object[]{"center", 1, "Oil", "icon", 0, 1L, 1L});

        new SchemaMigration(4, 5, 3).migrate(db);

        try (Cursor c = db.query("SELECT title, token_source FROM home_king_kong")) {
            c.moveToFirst();
            assertEquals("Oil", c.getString(0));
            // The new column is filled with CENTER for the row that existed before it.
            assertEquals("CENTER", c.getString(1));
        }
    }

    /** 5→6 keys the home feed cache by tab key ("<id>#<name>#product|normal"); rows of an unknown tab keep theirs apart. */
    @Test
    public void homeFeedCacheMovesToTabKeys() {
        // These four tables are created by hand in their version-5 shape, keyed by cache_key and
        // tab_id.
        db.execSQL("CREATE TABLE `home_tab` (`cache_key` TEXT NOT NULL, `tab_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `is_product` INTEGER NOT NULL, "
                + "`sort_index` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `last_access_time` INTEGER NOT NULL, PRIMARY KEY(`cache_key`, `tab_id`))");
        db.execSQL("CREATE TABLE `home_feed` (`cache_key` TEXT NOT NULL, `tab_id` INTEGER NOT NULL, `item_id` TEXT NOT NULL, `title` TEXT NOT NULL, "
                + "`subtitle` TEXT NOT NULL, `image_url` TEXT, `cover_width` INTEGER, `cover_height` INTEGER, `content_type` INTEGER NOT NULL, "
                + "`recommend_display_type` INTEGER, `recommend_items_json` TEXT, `sort_index` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, "
                + "PRIMARY KEY(`cache_key`, `tab_id`, `item_id`))");
        db.execSQL("CREATE TABLE `home_feed_remote_key` (`cache_key` TEXT NOT NULL, `tab_id` INTEGER NOT NULL, `next_page_no` INTEGER NOT NULL, "
                + "`next_fill_offset` INTEGER, `end_of_pagination_reached` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`cache_key`, `tab_id`))");
        db.execSQL("CREATE TABLE `home_sync_meta` (`cache_key` TEXT NOT NULL, `section` TEXT NOT NULL, `sub_key` TEXT NOT NULL, `update_time` INTEGER NOT NULL, "
                + "`last_access_time` INTEGER NOT NULL, `last_error_summary` TEXT, PRIMARY KEY(`cache_key`, `section`, `sub_key`))");
        String tab = "INSERT INTO home_tab (cache_key, tab_id, name, is_product, sort_index, update_time, last_access_time) VALUES (?, ?, ?, ?, 0, 1, 1)";
        // The name " News " carries spaces that the expected key "12#News#normal" no longer has.
        db.execSQL(tab, new Object[]{"c", 12, " News ", 0});
        // is_product is 0 for tabs 12 and 13 alike, yet the expected keys end in normal for 12 and
        // in product for 13.
        db.execSQL(tab, new Object[]{"c", 13, "商品", 0});
        String feed = "INSERT INTO home_feed (cache_key, tab_id, item_id, title, subtitle, content_type, sort_index, update_time) VALUES (?, ?, ?, 't', 's', 1, 0, 1)";
        db.execSQL(feed, new Object[]{"c", 12, "a"});
        // Tab 99 has no home_tab row, so its feed row is expected under "99#unknown#normal" rather
        // than being dropped.
        db.execSQL(feed, new Object[]{"c", 99, "b"});
        // The paging state of tab 13 must keep next_page_no 2 under its new key.
        db.execSQL("INSERT INTO home_feed_remote_key (cache_key, tab_id, next_page_no, end_of_pagination_reached, update_time) VALUES (?, ?, 2, 0, 1)", new Object[]{"c", 13});
        // The sync meta sub_key "12" is a bare tab id, expected to become the full tab key.
        db.execSQL("INSERT INTO home_sync_meta (cache_key, section, sub_key, update_time, last_access_time) VALUES (?, ?, ?, 1, 1)", new Object[]{"c", "FEED", "12"});

        new SchemaMigration(5, 6, 4).migrate(db);

        // ORDER BY item_id fixes the order as a, then b, so the first row is tab 12's and the
        // second is tab 99's.
        try (Cursor c = db.query("SELECT item_id, tab_key FROM home_feed ORDER BY item_id")) {
            c.moveToFirst();
            assertEquals("12#News#normal", c.getString(1));
            c.moveToNext();
            assertEquals("99#unknown#normal", c.getString(1));
        }
        try (Cursor c = db.query("SELECT tab_key, next_page_no FROM home_feed_remote_key")) {
            c.moveToFirst();
            assertEquals("13#商品#product", c.getString(0));
            assertEquals(2, c.getInt(1));
        }
        try (Cursor c = db.query("SELECT sub_key FROM home_sync_meta")) {
            c.moveToFirst();
            // The sub_key now matches the feed's tab key "12#News#normal".
            assertEquals("12#News#normal", c.getString(0));
        }
    }
}
