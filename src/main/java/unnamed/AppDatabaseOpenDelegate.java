/*
 * Tells the Room runtime how to build, tear down, open and check a SQLite database at schema
 * version 7 with twelve tables. The tables are one key-value table, seven home_ tables whose
 * primary keys all start with cache_key, a measurement outbox, and three tenant and token tables.
 * Each layout is written twice: once as DDL in createAllTables and once as the expected TableInfo
 * in onValidateSchema. The identity hash given to the constructor is also stored in
 * room_master_table. A schema change must update all three in step, or Room rejects the file when
 * it opens it. onOpen runs on each open and hands the connection to the owning database for change
 * tracking.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.brivelix.yuehome.database.AppDataBase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.CollectionsKt;

/**
 * Room's open delegate, bound to one database instance. It holds no state beyond that reference,
 * so each method works only on the connection it receives.
 */
public final class AppDatabaseOpenDelegate extends RoomOpenDelegate {
    /**
     * The owning database, set once by the constructor. onOpen is the only method here that uses
     * it, handing it the connection for invalidation tracking.
     */
    public final AppDataBase_Impl database;

    /**
     * Must receive the database that will use this delegate, because onOpen calls into it. A null
     * here would fail only at the first open, when initInvalidationTracker is called on it.
     */
    public AppDatabaseOpenDelegate(AppDataBase_Impl database) {
        // Passes Room the schema version, the identity hash and a second hash. The first string
        // must equal the hash that createAllTables writes into room_master_table. Room compares
        // the stored row with it on open and refuses a file whose hash differs. Raising the
        // version needs a matching migration or a destructive rebuild.
        super(7, "9e071707ee633c683a2c847293544b28", "fd3585e799a66ae61a8687758df85b63");
        this.database = database;
    }

    /**
     * Creates every entity table with its indices, then the bookkeeping table. Each statement uses
     * IF NOT EXISTS, so rerunning it skips objects that already exist instead of failing. That
     * also leaves a wrong existing layout untouched, and only onValidateSchema catches it. Column
     * types, NOT NULL flags and primary-key order here must match the TableInfo built for the same
     * table in onValidateSchema.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final void createAllTables(SQLiteConnection connection) {
        // Key-value table: key alone is the primary key, so a second row with the same key
        // conflicts unless the insert replaces. Neither column accepts NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `app_meta` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        // Rows are keyed by cache_key, banner_id and source together, so one banner id can appear
        // once per source under a cache key. target_url, jump_type and jump_target may be NULL;
        // every other column is required.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `home_banner` (`cache_key` TEXT NOT NULL, `banner_id` INTEGER NOT NULL, `source` TEXT NOT NULL, `title` TEXT NOT NULL, `image_url` TEXT NOT NULL, `target_url` TEXT, `jump_type` INTEGER, `jump_target` TEXT, `sort_index` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `last_access_time` INTEGER NOT NULL, PRIMARY KEY(`cache_key`, `banner_id`, `source`))");
        // Named secondary index on cache_key alone, even though the key already starts with that
        // column. onValidateSchema expects this exact name, so removing or renaming it here
        // without changing the expected set makes validation report a mismatch.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_home_banner_cache_key` ON `home_banner` (`cache_key`)");
        // Each row is addressed by cache_key, floor_no and entry_no. The floor_ columns sit on
        // every row, so each entry row of a floor carries its own copy of them. entry_id is
        // required but is not part of the key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `home_feature_floor` (`cache_key` TEXT NOT NULL, `floor_no` INTEGER NOT NULL, `entry_no` INTEGER NOT NULL, `entry_id` INTEGER NOT NULL, `floor_title` TEXT, `floor_background_url` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT, `icon_url` TEXT NOT NULL, `entry_background_url` TEXT, `target_url` TEXT, `jump_type` INTEGER, `jump_target` TEXT, `token_source` TEXT NOT NULL, `sort_index` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `last_access_time` INTEGER NOT NULL, PRIMARY KEY(`cache_key`, `floor_no`, `entry_no`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_home_feature_floor_cache_key` ON `home_feature_floor` (`cache_key`)");
        // Keyed by cache_key, tab_key and item_id, with item_id stored as TEXT. Unlike the other
        // home_ tables it has no last_access_time column. title and subtitle are both required.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `home_feed` (`cache_key` TEXT NOT NULL, `tab_key` TEXT NOT NULL, `tab_id` INTEGER NOT NULL, `item_id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `image_url` TEXT, `cover_width` INTEGER, `cover_height` INTEGER, `content_type` INTEGER NOT NULL, `recommend_display_type` INTEGER, `recommend_items_json` TEXT, `sort_index` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`cache_key`, `tab_key`, `item_id`))");
        // Composite index over the first two key columns in key order. It serves filters on
        // cache_key alone or on cache_key with tab_key.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_home_feed_cache_key_tab_key` ON `home_feed` (`cache_key`, `tab_key`)");
        // One row per cache_key and tab_key pair. next_fill_offset may be NULL while next_page_no
        // may not. end_of_pagination_reached is an INTEGER because SQLite has no boolean type;
        // Room stores booleans there as 0 or 1.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `home_feed_remote_key` (`cache_key` TEXT NOT NULL, `tab_key` TEXT NOT NULL, `tab_id` INTEGER NOT NULL, `next_page_no` INTEGER NOT NULL, `next_fill_offset` INTEGER, `end_of_pagination_reached` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`cache_key`, `tab_key`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_home_feed_remote_key_cache_key` ON `home_feed_remote_key` (`cache_key`)");
        // Same columns as home_banner except source and image_url, plus icon_url and a required
        // token_source. The key is only cache_key and entry_id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `home_king_kong` (`cache_key` TEXT NOT NULL, `entry_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `icon_url` TEXT NOT NULL, `target_url` TEXT, `jump_type` INTEGER, `jump_target` TEXT, `token_source` TEXT NOT NULL, `sort_index` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `last_access_time` INTEGER NOT NULL, PRIMARY KEY(`cache_key`, `entry_id`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_home_king_kong_cache_key` ON `home_king_kong` (`cache_key`)");
        // Keyed by cache_key, section and sub_key, all TEXT. last_error_summary is the only
        // nullable column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `home_sync_meta` (`cache_key` TEXT NOT NULL, `section` TEXT NOT NULL, `sub_key` TEXT NOT NULL, `update_time` INTEGER NOT NULL, `last_access_time` INTEGER NOT NULL, `last_error_summary` TEXT, PRIMARY KEY(`cache_key`, `section`, `sub_key`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_home_sync_meta_cache_key` ON `home_sync_meta` (`cache_key`)");
        // Keyed by cache_key and tab_key. tab_id and the is_product flag are required INTEGER
        // columns, and tab_id carries no uniqueness of its own.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `home_tab` (`cache_key` TEXT NOT NULL, `tab_key` TEXT NOT NULL, `tab_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `is_product` INTEGER NOT NULL, `sort_index` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `last_access_time` INTEGER NOT NULL, PRIMARY KEY(`cache_key`, `tab_key`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_home_tab_cache_key` ON `home_tab` (`cache_key`)");
        // Second, non-unique index pairing cache_key with tab_id. It enforces nothing, so two
        // tab_key rows under one cache key may share a tab_id.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_home_tab_cache_key_tab_id` ON `home_tab` (`cache_key`, `tab_id`)");
        // message_id is the single TEXT key. telemetry_synced and business_synced are separate
        // required INTEGER flags. telemetry_request_json is the only nullable column. measure_time
        // is TEXT while the _ms columns are INTEGER.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `iot_scale_measurement_outbox` (`message_id` TEXT NOT NULL, `device_id` TEXT NOT NULL, `device_mac` TEXT NOT NULL, `server_product_id` TEXT NOT NULL, `measure_time` TEXT NOT NULL, `collected_at_ms` INTEGER NOT NULL, `measurement_request_json` TEXT NOT NULL, `telemetry_request_json` TEXT, `indicators_json` TEXT NOT NULL, `telemetry_synced` INTEGER NOT NULL, `business_synced` INTEGER NOT NULL, `retry_count` INTEGER NOT NULL, `last_attempt_at_ms` INTEGER NOT NULL, `created_at_ms` INTEGER NOT NULL, `updated_at_ms` INTEGER NOT NULL, PRIMARY KEY(`message_id`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_iot_scale_measurement_outbox_device_id` ON `iot_scale_measurement_outbox` (`device_id`)");
        // Index on created_at_ms, so filters or ordering by creation time can use it instead of
        // scanning the table.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_iot_scale_measurement_outbox_created_at_ms` ON `iot_scale_measurement_outbox` (`created_at_ms`)");
        // Keyed by center_user_id and tenant_id, with center_user_id declared INTEGER here but
        // TEXT in tenant_current_selection and tenant_record. Each declaration must stay as it is,
        // because validation checks the type per table. Besides the key, only access_token and
        // updated_at_millis are required.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tenant_token_session` (`center_user_id` INTEGER NOT NULL, `tenant_id` TEXT NOT NULL, `user_id` INTEGER, `access_token` TEXT NOT NULL, `refresh_token` TEXT, `expires_time` INTEGER, `brivelix_open_id` TEXT, `brivelix_union_id` TEXT, `open_id` TEXT, `union_id` TEXT, `mobile` TEXT, `app_auth_code` TEXT, `is_return` INTEGER, `updated_at_millis` INTEGER NOT NULL, PRIMARY KEY(`center_user_id`, `tenant_id`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_tenant_token_session_center_user_id` ON `tenant_token_session` (`center_user_id`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_tenant_token_session_tenant_id` ON `tenant_token_session` (`tenant_id`)");
        // center_user_id is the whole key, so each user has at most one current_tenant_id row. A
        // second insert for the same user conflicts unless it replaces.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tenant_current_selection` (`center_user_id` TEXT NOT NULL, `current_tenant_id` TEXT NOT NULL, `updated_at_millis` INTEGER NOT NULL, PRIMARY KEY(`center_user_id`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_tenant_current_selection_current_tenant_id` ON `tenant_current_selection` (`current_tenant_id`)");
        // Keyed by center_user_id and tenant_id. Apart from the key, only created_at_millis and
        // updated_at_millis are required, so a row may exist with every descriptive field NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tenant_record` (`center_user_id` TEXT NOT NULL, `tenant_id` TEXT NOT NULL, `name` TEXT, `logo_url` TEXT, `store_id` TEXT, `gateway_raw_value` TEXT, `tenant_type` INTEGER, `tenant_company_name` TEXT, `hotline` TEXT, `remote_status` INTEGER, `is_new` INTEGER, `created_at_millis` INTEGER NOT NULL, `updated_at_millis` INTEGER NOT NULL, `last_remote_sync_at_millis` INTEGER, `store_address` TEXT, `store_manager_avatar` TEXT, `store_manager_nickname` TEXT, PRIMARY KEY(`center_user_id`, `tenant_id`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_tenant_record_center_user_id` ON `tenant_record` (`center_user_id`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_tenant_record_tenant_id` ON `tenant_record` (`tenant_id`)");
        // Index on the nullable remote_status column. SQLite keeps NULL entries in an index too,
        // so rows without a status still appear in it.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_tenant_record_remote_status` ON `tenant_record` (`remote_status`)");
        // Room's bookkeeping table, outside the entity set. dropAllTables does not drop it, so it
        // survives a destructive rebuild and the next statement rewrites its row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash into the row with fixed id 42. INSERT OR REPLACE makes this
        // repeatable: a second run overwrites that row instead of adding one. The string must stay
        // identical to the first hash passed to the constructor.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9e071707ee633c683a2c847293544b28')");
    }

    /**
     * Drops the twelve entity tables, each guarded by IF EXISTS so a partly built file does not
     * make it fail. SQLite removes a table's indices with it, and room_master_table is kept. A
     * table added to createAllTables also needs a drop here; otherwise a rebuild leaves its old
     * layout in place and IF NOT EXISTS then skips it.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `app_meta`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `home_banner`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `home_feature_floor`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `home_feed`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `home_feed_remote_key`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `home_king_kong`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `home_sync_meta`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `home_tab`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `iot_scale_measurement_outbox`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tenant_token_session`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tenant_current_selection`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tenant_record`");
    }

    /**
     * Runs after the tables are first created. It adds no rows, so a new database starts with
     * every table empty.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final void onCreate(SQLiteConnection connection) {
    }

    /**
     * Runs each time Room opens a connection to the file, after creation or migration has
     * finished.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final void onOpen(SQLiteConnection connection) {
        int flags = AppDataBase_Impl.DEFAULT_FLAGS;
        // Gives the owning database the connection so its invalidation tracker can follow writes
        // to these tables. Without it, observers of query results would not learn of changes.
        this.database.initInvalidationTracker(connection);
    }

    /**
     * Called once migrations have run; it does no further work on the connection.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    /**
     * Runs before any migration step touches the file.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final void onPreMigrate(SQLiteConnection connection) {
        // Removes the triggers Room uses to keep full-text-search tables in sync, so they cannot
        // fire while migration statements rewrite tables.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    // Compares each expected table layout with the one read from the database.
    @Override // androidx.room.RoomOpenDelegate
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Builds the expected layout one table at a time and compares it with what TableInfo.read
        // finds in the file. The checks run in a fixed order and return at the first mismatch, so
        // a report names only the first failing table even if later ones also differ.
        LinkedHashMap<String, TableInfo.Column> columnsToCreate = new LinkedHashMap<>();
        // Column arguments are name, declared type, not-null flag, and position in the primary
        // key, counting from 1 with 0 for non-key columns. Then come the default value, null here
        // because no DDL column has a DEFAULT, and the origin, where 1 marks a column declared by
        // an entity. For app_meta, key is position 1 and value is 0.
        columnsToCreate.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        // The helper receives the last column with the map, and its return stands as this table's
        // foreign keys. The DDL declares no REFERENCES clause, so the comparison must find no
        // foreign keys in the file to match.
        Set<TableInfo.ForeignKey> foreignKeysToCreate = CommonUtils4.putColumnReturnEmptySet(columnsToCreate, "value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        // No index is expected for app_meta, matching the DDL, which creates none for it.
        Set<TableInfo.Index> indicesToCreate = new LinkedHashSet<>();
        TableInfo _existingAppMeta = new TableInfo("app_meta", columnsToCreate, foreignKeysToCreate, indicesToCreate);
        // The companion is fetched once and reused for every read below.
        TableInfo.Companion companion = TableInfo.Companion;
        // Reads the table's live columns, foreign keys and indices. For a missing table the read
        // finds no columns, so the comparison fails rather than throwing.
        TableInfo _existingAppMeta2 = companion.read(connection, "app_meta");
        // Equality compares the table name, each column by name with its type, nullability and key
        // position, the foreign keys and the indices. Map order does not matter, but key positions
        // do: swapping two positions fails even with identical column names.
        if (!_existingAppMeta.equals(_existingAppMeta2)) {
            // The message names the table and its entity class, then prints the expected and found
            // layouts so the differing field can be spotted. Room treats an invalid result as a
            // failed open.
            return new RoomOpenDelegate.ValidationResult(false, "app_meta(com.brivelix.yuehome.database.entity.AppMetaEntity).\n Expected:\n" + _existingAppMeta + "\n Found:\n" + _existingAppMeta2);
        }
        // Key positions 1, 2, 3 give cache_key, banner_id, source, the same order as PRIMARY
        // KEY(cache_key, banner_id, source) in the DDL. Giving source 2 and banner_id 3 would
        // describe a different key and fail against the file.
        LinkedHashMap<String, TableInfo.Column> columnsToCreate3 = new LinkedHashMap<>();
        columnsToCreate3.put("cache_key", new TableInfo.Column("cache_key", "TEXT", true, 1, null, 1));
        columnsToCreate3.put("banner_id", new TableInfo.Column("banner_id", "INTEGER", true, 2, null, 1));
        columnsToCreate3.put("source", new TableInfo.Column("source", "TEXT", true, 3, null, 1));
        columnsToCreate3.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        columnsToCreate3.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
        // notNull false matches this DDL column having no NOT NULL. Changing the nullability on
        // only one side breaks validation.
        columnsToCreate3.put("target_url", new TableInfo.Column("target_url", "TEXT", false, 0, null, 1));
        columnsToCreate3.put("jump_type", new TableInfo.Column("jump_type", "INTEGER", false, 0, null, 1));
        columnsToCreate3.put("jump_target", new TableInfo.Column("jump_target", "TEXT", false, 0, null, 1));
        columnsToCreate3.put("sort_index", new TableInfo.Column("sort_index", "INTEGER", true, 0, null, 1));
        columnsToCreate3.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        Set<TableInfo.ForeignKey> foreignKeysToCreate2 = CommonUtils4.putColumnReturnEmptySet(columnsToCreate3, "last_access_time", new TableInfo.Column("last_access_time", "INTEGER", true, 0, null, 1));
        Set<TableInfo.Index> indicesToCreate2 = new LinkedHashSet<>();
        // Expects a non-unique index on cache_key alone, ascending. The index name is compared
        // too, so renaming it in createAllTables alone fails here.
        indicesToCreate2.add(new TableInfo.Index("index_home_banner_cache_key", false, CoroutineUtils.singletonList("cache_key"), CoroutineUtils.singletonList("ASC")));
        TableInfo _existingHomeBanner = new TableInfo("home_banner", columnsToCreate3, foreignKeysToCreate2, indicesToCreate2);
        TableInfo _existingHomeBanner2 = companion.read(connection, "home_banner");
        if (!_existingHomeBanner.equals(_existingHomeBanner2)) {
            return new RoomOpenDelegate.ValidationResult(false, "home_banner(com.brivelix.home.impl.data.local.entity.HomeBannerEntity).\n Expected:\n" + _existingHomeBanner + "\n Found:\n" + _existingHomeBanner2);
        }
        // Key positions run cache_key 1, floor_no 2, entry_no 3. entry_id is required but has
        // position 0, outside the key.
        LinkedHashMap<String, TableInfo.Column> columnsToCreate5 = new LinkedHashMap<>();
        columnsToCreate5.put("cache_key", new TableInfo.Column("cache_key", "TEXT", true, 1, null, 1));
        columnsToCreate5.put("floor_no", new TableInfo.Column("floor_no", "INTEGER", true, 2, null, 1));
        columnsToCreate5.put("entry_no", new TableInfo.Column("entry_no", "INTEGER", true, 3, null, 1));
        columnsToCreate5.put("entry_id", new TableInfo.Column("entry_id", "INTEGER", true, 0, null, 1));
        columnsToCreate5.put("floor_title", new TableInfo.Column("floor_title", "TEXT", false, 0, null, 1));
        columnsToCreate5.put("floor_background_url", new TableInfo.Column("floor_background_url", "TEXT", false, 0, null, 1));
        columnsToCreate5.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        columnsToCreate5.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
        columnsToCreate5.put("icon_url", new TableInfo.Column("icon_url", "TEXT", true, 0, null, 1));
        columnsToCreate5.put("entry_background_url", new TableInfo.Column("entry_background_url", "TEXT", false, 0, null, 1));
        columnsToCreate5.put("target_url", new TableInfo.Column("target_url", "TEXT", false, 0, null, 1));
        columnsToCreate5.put("jump_type", new TableInfo.Column("jump_type", "INTEGER", false, 0, null, 1));
        columnsToCreate5.put("jump_target", new TableInfo.Column("jump_target", "TEXT", false, 0, null, 1));
        columnsToCreate5.put("token_source", new TableInfo.Column("token_source", "TEXT", true, 0, null, 1));
        columnsToCreate5.put("sort_index", new TableInfo.Column("sort_index", "INTEGER", true, 0, null, 1));
        columnsToCreate5.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        Set<TableInfo.ForeignKey> foreignKeysToCreate3 = CommonUtils4.putColumnReturnEmptySet(columnsToCreate5, "last_access_time", new TableInfo.Column("last_access_time", "INTEGER", true, 0, null, 1));
        Set<TableInfo.Index> indicesToCreate3 = new LinkedHashSet<>();
        indicesToCreate3.add(new TableInfo.Index("index_home_feature_floor_cache_key", false, CoroutineUtils.singletonList("cache_key"), CoroutineUtils.singletonList("ASC")));
        TableInfo _existingHomeFeatureFloor = new TableInfo("home_feature_floor", columnsToCreate5, foreignKeysToCreate3, indicesToCreate3);
        TableInfo _existingHomeFeatureFloor2 = companion.read(connection, "home_feature_floor");
        if (!_existingHomeFeatureFloor.equals(_existingHomeFeatureFloor2)) {
            return new RoomOpenDelegate.ValidationResult(false, "home_feature_floor(com.brivelix.home.impl.data.local.entity.HomeFeatureFloorEntity).\n Expected:\n" + _existingHomeFeatureFloor + "\n Found:\n" + _existingHomeFeatureFloor2);
        }
        // Map order and key order differ here. item_id is the fourth column added but has key
        // position 3, after cache_key at 1 and tab_key at 2, while tab_id between them has 0.
        LinkedHashMap<String, TableInfo.Column> columnsToCreate7 = new LinkedHashMap<>();
        columnsToCreate7.put("cache_key", new TableInfo.Column("cache_key", "TEXT", true, 1, null, 1));
        columnsToCreate7.put("tab_key", new TableInfo.Column("tab_key", "TEXT", true, 2, null, 1));
        columnsToCreate7.put("tab_id", new TableInfo.Column("tab_id", "INTEGER", true, 0, null, 1));
        columnsToCreate7.put("item_id", new TableInfo.Column("item_id", "TEXT", true, 3, null, 1));
        columnsToCreate7.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        columnsToCreate7.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
        columnsToCreate7.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        columnsToCreate7.put("cover_width", new TableInfo.Column("cover_width", "INTEGER", false, 0, null, 1));
        columnsToCreate7.put("cover_height", new TableInfo.Column("cover_height", "INTEGER", false, 0, null, 1));
        columnsToCreate7.put("content_type", new TableInfo.Column("content_type", "INTEGER", true, 0, null, 1));
        columnsToCreate7.put("recommend_display_type", new TableInfo.Column("recommend_display_type", "INTEGER", false, 0, null, 1));
        columnsToCreate7.put("recommend_items_json", new TableInfo.Column("recommend_items_json", "TEXT", false, 0, null, 1));
        columnsToCreate7.put("sort_index", new TableInfo.Column("sort_index", "INTEGER", true, 0, null, 1));
        // update_time is this table's last column; there is no last_access_time, matching the DDL.
        Set<TableInfo.ForeignKey> foreignKeysToCreate4 = CommonUtils4.putColumnReturnEmptySet(columnsToCreate7, "update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        Set<TableInfo.Index> indicesToCreate4 = new LinkedHashSet<>();
        // A composite index lists its columns and their orders in parallel: cache_key with ASC,
        // then tab_key with ASC. Reversing the columns would describe a different index from the
        // one created.
        indicesToCreate4.add(new TableInfo.Index("index_home_feed_cache_key_tab_key", false, CollectionsKt.listOf(new String[]{"cache_key", "tab_key"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
        TableInfo _existingHomeFeed = new TableInfo("home_feed", columnsToCreate7, foreignKeysToCreate4, indicesToCreate4);
        TableInfo _existingHomeFeed2 = companion.read(connection, "home_feed");
        if (!_existingHomeFeed.equals(_existingHomeFeed2)) {
            return new RoomOpenDelegate.ValidationResult(false, "home_feed(com.brivelix.home.impl.data.local.entity.HomeFeedEntity).\n Expected:\n" + _existingHomeFeed + "\n Found:\n" + _existingHomeFeed2);
        }
        // Expects cache_key at key position 1 and tab_key at 2, with next_fill_offset as the only
        // nullable column.
        LinkedHashMap<String, TableInfo.Column> columnsToCreate9 = new LinkedHashMap<>();
        columnsToCreate9.put("cache_key", new TableInfo.Column("cache_key", "TEXT", true, 1, null, 1));
        columnsToCreate9.put("tab_key", new TableInfo.Column("tab_key", "TEXT", true, 2, null, 1));
        columnsToCreate9.put("tab_id", new TableInfo.Column("tab_id", "INTEGER", true, 0, null, 1));
        columnsToCreate9.put("next_page_no", new TableInfo.Column("next_page_no", "INTEGER", true, 0, null, 1));
        columnsToCreate9.put("next_fill_offset", new TableInfo.Column("next_fill_offset", "INTEGER", false, 0, null, 1));
        // end_of_pagination_reached is checked as a required INTEGER, matching how the DDL stores
        // the flag.
        columnsToCreate9.put("end_of_pagination_reached", new TableInfo.Column("end_of_pagination_reached", "INTEGER", true, 0, null, 1));
        Set<TableInfo.ForeignKey> foreignKeysToCreate5 = CommonUtils4.putColumnReturnEmptySet(columnsToCreate9, "update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        Set<TableInfo.Index> indicesToCreate5 = new LinkedHashSet<>();
        indicesToCreate5.add(new TableInfo.Index("index_home_feed_remote_key_cache_key", false, CoroutineUtils.singletonList("cache_key"), CoroutineUtils.singletonList("ASC")));
        TableInfo _existingHomeFeedRemoteKey = new TableInfo("home_feed_remote_key", columnsToCreate9, foreignKeysToCreate5, indicesToCreate5);
        TableInfo _existingHomeFeedRemoteKey2 = companion.read(connection, "home_feed_remote_key");
        if (!_existingHomeFeedRemoteKey.equals(_existingHomeFeedRemoteKey2)) {
            return new RoomOpenDelegate.ValidationResult(false, "home_feed_remote_key(com.brivelix.home.impl.data.local.entity.HomeFeedRemoteKeyEntity).\n Expected:\n" + _existingHomeFeedRemoteKey + "\n Found:\n" + _existingHomeFeedRemoteKey2);
        }
        // Two-part key: cache_key at 1 and entry_id at 2; every other column has position 0.
        LinkedHashMap<String, TableInfo.Column> columnsToCreate11 = new LinkedHashMap<>();
        columnsToCreate11.put("cache_key", new TableInfo.Column("cache_key", "TEXT", true, 1, null, 1));
        columnsToCreate11.put("entry_id", new TableInfo.Column("entry_id", "INTEGER", true, 2, null, 1));
        columnsToCreate11.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        columnsToCreate11.put("icon_url", new TableInfo.Column("icon_url", "TEXT", true, 0, null, 1));
        columnsToCreate11.put("target_url", new TableInfo.Column("target_url", "TEXT", false, 0, null, 1));
        columnsToCreate11.put("jump_type", new TableInfo.Column("jump_type", "INTEGER", false, 0, null, 1));
        columnsToCreate11.put("jump_target", new TableInfo.Column("jump_target", "TEXT", false, 0, null, 1));
        columnsToCreate11.put("token_source", new TableInfo.Column("token_source", "TEXT", true, 0, null, 1));
        columnsToCreate11.put("sort_index", new TableInfo.Column("sort_index", "INTEGER", true, 0, null, 1));
        columnsToCreate11.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        Set<TableInfo.ForeignKey> foreignKeysToCreate6 = CommonUtils4.putColumnReturnEmptySet(columnsToCreate11, "last_access_time", new TableInfo.Column("last_access_time", "INTEGER", true, 0, null, 1));
        Set<TableInfo.Index> indicesToCreate6 = new LinkedHashSet<>();
        indicesToCreate6.add(new TableInfo.Index("index_home_king_kong_cache_key", false, CoroutineUtils.singletonList("cache_key"), CoroutineUtils.singletonList("ASC")));
        TableInfo _existingHomeKingKong = new TableInfo("home_king_kong", columnsToCreate11, foreignKeysToCreate6, indicesToCreate6);
        TableInfo _existingHomeKingKong2 = companion.read(connection, "home_king_kong");
        if (!_existingHomeKingKong.equals(_existingHomeKingKong2)) {
            return new RoomOpenDelegate.ValidationResult(false, "home_king_kong(com.brivelix.home.impl.data.local.entity.HomeKingKongEntity).\n Expected:\n" + _existingHomeKingKong + "\n Found:\n" + _existingHomeKingKong2);
        }
        // All three key columns are TEXT, at positions 1 to 3 as in the DDL.
        LinkedHashMap<String, TableInfo.Column> columnsToCreate13 = new LinkedHashMap<>();
        columnsToCreate13.put("cache_key", new TableInfo.Column("cache_key", "TEXT", true, 1, null, 1));
        columnsToCreate13.put("section", new TableInfo.Column("section", "TEXT", true, 2, null, 1));
        columnsToCreate13.put("sub_key", new TableInfo.Column("sub_key", "TEXT", true, 3, null, 1));
        columnsToCreate13.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        columnsToCreate13.put("last_access_time", new TableInfo.Column("last_access_time", "INTEGER", true, 0, null, 1));
        // last_error_summary goes in last with notNull false; it is this table's only nullable
        // column.
        Set<TableInfo.ForeignKey> foreignKeysToCreate7 = CommonUtils4.putColumnReturnEmptySet(columnsToCreate13, "last_error_summary", new TableInfo.Column("last_error_summary", "TEXT", false, 0, null, 1));
        Set<TableInfo.Index> indicesToCreate7 = new LinkedHashSet<>();
        indicesToCreate7.add(new TableInfo.Index("index_home_sync_meta_cache_key", false, CoroutineUtils.singletonList("cache_key"), CoroutineUtils.singletonList("ASC")));
        TableInfo _existingHomeSyncMeta = new TableInfo("home_sync_meta", columnsToCreate13, foreignKeysToCreate7, indicesToCreate7);
        TableInfo _existingHomeSyncMeta2 = companion.read(connection, "home_sync_meta");
        if (!_existingHomeSyncMeta.equals(_existingHomeSyncMeta2)) {
            return new RoomOpenDelegate.ValidationResult(false, "home_sync_meta(com.brivelix.home.impl.data.local.entity.HomeSyncMetaEntity).\n Expected:\n" + _existingHomeSyncMeta + "\n Found:\n" + _existingHomeSyncMeta2);
        }
        // Key is cache_key at 1 and tab_key at 2. tab_id and is_product are required but sit
        // outside the key.
        LinkedHashMap<String, TableInfo.Column> columnsToCreate15 = new LinkedHashMap<>();
        columnsToCreate15.put("cache_key", new TableInfo.Column("cache_key", "TEXT", true, 1, null, 1));
        columnsToCreate15.put("tab_key", new TableInfo.Column("tab_key", "TEXT", true, 2, null, 1));
        columnsToCreate15.put("tab_id", new TableInfo.Column("tab_id", "INTEGER", true, 0, null, 1));
        columnsToCreate15.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columnsToCreate15.put("is_product", new TableInfo.Column("is_product", "INTEGER", true, 0, null, 1));
        columnsToCreate15.put("sort_index", new TableInfo.Column("sort_index", "INTEGER", true, 0, null, 1));
        columnsToCreate15.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        Set<TableInfo.ForeignKey> foreignKeysToCreate8 = CommonUtils4.putColumnReturnEmptySet(columnsToCreate15, "last_access_time", new TableInfo.Column("last_access_time", "INTEGER", true, 0, null, 1));
        Set<TableInfo.Index> indicesToCreate8 = new LinkedHashSet<>();
        indicesToCreate8.add(new TableInfo.Index("index_home_tab_cache_key", false, CoroutineUtils.singletonList("cache_key"), CoroutineUtils.singletonList("ASC")));
        // home_tab expects two indices, and equality needs both present in the file. The composite
        // one lists cache_key before tab_id.
        indicesToCreate8.add(new TableInfo.Index("index_home_tab_cache_key_tab_id", false, CollectionsKt.listOf(new String[]{"cache_key", "tab_id"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
        TableInfo _existingHomeTab = new TableInfo("home_tab", columnsToCreate15, foreignKeysToCreate8, indicesToCreate8);
        TableInfo _existingHomeTab2 = companion.read(connection, "home_tab");
        if (!_existingHomeTab.equals(_existingHomeTab2)) {
            return new RoomOpenDelegate.ValidationResult(false, "home_tab(com.brivelix.home.impl.data.local.entity.HomeTabEntity).\n Expected:\n" + _existingHomeTab + "\n Found:\n" + _existingHomeTab2);
        }
        // message_id is the sole key column at position 1; every other column has 0.
        LinkedHashMap<String, TableInfo.Column> columnsToCreate17 = new LinkedHashMap<>();
        columnsToCreate17.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, 1));
        columnsToCreate17.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 0, null, 1));
        columnsToCreate17.put("device_mac", new TableInfo.Column("device_mac", "TEXT", true, 0, null, 1));
        columnsToCreate17.put("server_product_id", new TableInfo.Column("server_product_id", "TEXT", true, 0, null, 1));
        columnsToCreate17.put("measure_time", new TableInfo.Column("measure_time", "TEXT", true, 0, null, 1));
        columnsToCreate17.put("collected_at_ms", new TableInfo.Column("collected_at_ms", "INTEGER", true, 0, null, 1));
        columnsToCreate17.put("measurement_request_json", new TableInfo.Column("measurement_request_json", "TEXT", true, 0, null, 1));
        columnsToCreate17.put("telemetry_request_json", new TableInfo.Column("telemetry_request_json", "TEXT", false, 0, null, 1));
        columnsToCreate17.put("indicators_json", new TableInfo.Column("indicators_json", "TEXT", true, 0, null, 1));
        // The two sync flags are checked as separate required INTEGER columns.
        columnsToCreate17.put("telemetry_synced", new TableInfo.Column("telemetry_synced", "INTEGER", true, 0, null, 1));
        columnsToCreate17.put("business_synced", new TableInfo.Column("business_synced", "INTEGER", true, 0, null, 1));
        columnsToCreate17.put("retry_count", new TableInfo.Column("retry_count", "INTEGER", true, 0, null, 1));
        columnsToCreate17.put("last_attempt_at_ms", new TableInfo.Column("last_attempt_at_ms", "INTEGER", true, 0, null, 1));
        columnsToCreate17.put("created_at_ms", new TableInfo.Column("created_at_ms", "INTEGER", true, 0, null, 1));
        Set<TableInfo.ForeignKey> foreignKeysToCreate9 = CommonUtils4.putColumnReturnEmptySet(columnsToCreate17, "updated_at_ms", new TableInfo.Column("updated_at_ms", "INTEGER", true, 0, null, 1));
        Set<TableInfo.Index> indicesToCreate9 = new LinkedHashSet<>();
        indicesToCreate9.add(new TableInfo.Index("index_iot_scale_measurement_outbox_device_id", false, CoroutineUtils.singletonList("device_id"), CoroutineUtils.singletonList("ASC")));
        // Two single-column indices, one on device_id and one on created_at_ms. Order within the
        // set does not affect equality.
        indicesToCreate9.add(new TableInfo.Index("index_iot_scale_measurement_outbox_created_at_ms", false, CoroutineUtils.singletonList("created_at_ms"), CoroutineUtils.singletonList("ASC")));
        TableInfo _existingIotScaleMeasurementOutbox = new TableInfo("iot_scale_measurement_outbox", columnsToCreate17, foreignKeysToCreate9, indicesToCreate9);
        TableInfo _existingIotScaleMeasurementOutbox2 = companion.read(connection, "iot_scale_measurement_outbox");
        if (!_existingIotScaleMeasurementOutbox.equals(_existingIotScaleMeasurementOutbox2)) {
            return new RoomOpenDelegate.ValidationResult(false, "iot_scale_measurement_outbox(com.brivelix.iot.scale.impl.model.entity.ScaleMeasurementOutboxEntity).\n Expected:\n" + _existingIotScaleMeasurementOutbox + "\n Found:\n" + _existingIotScaleMeasurementOutbox2);
        }
        LinkedHashMap<String, TableInfo.Column> columnsToCreate19 = new LinkedHashMap<>();
        // center_user_id is expected as INTEGER for this table. The two tenant tables below expect
        // TEXT for the same column name, each matching its own DDL.
        columnsToCreate19.put("center_user_id", new TableInfo.Column("center_user_id", "INTEGER", true, 1, null, 1));
        columnsToCreate19.put("tenant_id", new TableInfo.Column("tenant_id", "TEXT", true, 2, null, 1));
        columnsToCreate19.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        columnsToCreate19.put("access_token", new TableInfo.Column("access_token", "TEXT", true, 0, null, 1));
        columnsToCreate19.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", false, 0, null, 1));
        columnsToCreate19.put("expires_time", new TableInfo.Column("expires_time", "INTEGER", false, 0, null, 1));
        columnsToCreate19.put("brivelix_open_id", new TableInfo.Column("brivelix_open_id", "TEXT", false, 0, null, 1));
        columnsToCreate19.put("brivelix_union_id", new TableInfo.Column("brivelix_union_id", "TEXT", false, 0, null, 1));
        columnsToCreate19.put("open_id", new TableInfo.Column("open_id", "TEXT", false, 0, null, 1));
        columnsToCreate19.put("union_id", new TableInfo.Column("union_id", "TEXT", false, 0, null, 1));
        columnsToCreate19.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, 1));
        columnsToCreate19.put("app_auth_code", new TableInfo.Column("app_auth_code", "TEXT", false, 0, null, 1));
        columnsToCreate19.put("is_return", new TableInfo.Column("is_return", "INTEGER", false, 0, null, 1));
        // updated_at_millis closes the column list and is required, like access_token.
        Set<TableInfo.ForeignKey> foreignKeysToCreate10 = CommonUtils4.putColumnReturnEmptySet(columnsToCreate19, "updated_at_millis", new TableInfo.Column("updated_at_millis", "INTEGER", true, 0, null, 1));
        Set<TableInfo.Index> indicesToCreate10 = new LinkedHashSet<>();
        indicesToCreate10.add(new TableInfo.Index("index_tenant_token_session_center_user_id", false, CoroutineUtils.singletonList("center_user_id"), CoroutineUtils.singletonList("ASC")));
        indicesToCreate10.add(new TableInfo.Index("index_tenant_token_session_tenant_id", false, CoroutineUtils.singletonList("tenant_id"), CoroutineUtils.singletonList("ASC")));
        TableInfo _existingTenantTokenSession = new TableInfo("tenant_token_session", columnsToCreate19, foreignKeysToCreate10, indicesToCreate10);
        TableInfo _existingTenantTokenSession2 = companion.read(connection, "tenant_token_session");
        if (!_existingTenantTokenSession.equals(_existingTenantTokenSession2)) {
            return new RoomOpenDelegate.ValidationResult(false, "tenant_token_session(com.brivelix.auth.impl.model.entity.TenantTokenSessionEntity).\n Expected:\n" + _existingTenantTokenSession + "\n Found:\n" + _existingTenantTokenSession2);
        }
        LinkedHashMap<String, TableInfo.Column> columnsToCreate21 = new LinkedHashMap<>();
        // center_user_id alone is the key, TEXT at position 1.
        columnsToCreate21.put("center_user_id", new TableInfo.Column("center_user_id", "TEXT", true, 1, null, 1));
        columnsToCreate21.put("current_tenant_id", new TableInfo.Column("current_tenant_id", "TEXT", true, 0, null, 1));
        Set<TableInfo.ForeignKey> foreignKeysToCreate11 = CommonUtils4.putColumnReturnEmptySet(columnsToCreate21, "updated_at_millis", new TableInfo.Column("updated_at_millis", "INTEGER", true, 0, null, 1));
        Set<TableInfo.Index> indicesToCreate11 = new LinkedHashSet<>();
        indicesToCreate11.add(new TableInfo.Index("index_tenant_current_selection_current_tenant_id", false, CoroutineUtils.singletonList("current_tenant_id"), CoroutineUtils.singletonList("ASC")));
        TableInfo _existingTenantCurrentSelection = new TableInfo("tenant_current_selection", columnsToCreate21, foreignKeysToCreate11, indicesToCreate11);
        TableInfo _existingTenantCurrentSelection2 = companion.read(connection, "tenant_current_selection");
        if (!_existingTenantCurrentSelection.equals(_existingTenantCurrentSelection2)) {
            return new RoomOpenDelegate.ValidationResult(false, "tenant_current_selection(com.brivelix.tenant.impl.model.entity.TenantCurrentSelectionEntity).\n Expected:\n" + _existingTenantCurrentSelection + "\n Found:\n" + _existingTenantCurrentSelection2);
        }
        // Key is center_user_id at 1 and tenant_id at 2. Only the two timestamps created_at_millis
        // and updated_at_millis are required besides the key.
        LinkedHashMap<String, TableInfo.Column> columnsToCreate23 = new LinkedHashMap<>();
        columnsToCreate23.put("center_user_id", new TableInfo.Column("center_user_id", "TEXT", true, 1, null, 1));
        columnsToCreate23.put("tenant_id", new TableInfo.Column("tenant_id", "TEXT", true, 2, null, 1));
        columnsToCreate23.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        columnsToCreate23.put("logo_url", new TableInfo.Column("logo_url", "TEXT", false, 0, null, 1));
        columnsToCreate23.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0, null, 1));
        columnsToCreate23.put("gateway_raw_value", new TableInfo.Column("gateway_raw_value", "TEXT", false, 0, null, 1));
        columnsToCreate23.put("tenant_type", new TableInfo.Column("tenant_type", "INTEGER", false, 0, null, 1));
        columnsToCreate23.put("tenant_company_name", new TableInfo.Column("tenant_company_name", "TEXT", false, 0, null, 1));
        columnsToCreate23.put("hotline", new TableInfo.Column("hotline", "TEXT", false, 0, null, 1));
        columnsToCreate23.put("remote_status", new TableInfo.Column("remote_status", "INTEGER", false, 0, null, 1));
        columnsToCreate23.put("is_new", new TableInfo.Column("is_new", "INTEGER", false, 0, null, 1));
        columnsToCreate23.put("created_at_millis", new TableInfo.Column("created_at_millis", "INTEGER", true, 0, null, 1));
        columnsToCreate23.put("updated_at_millis", new TableInfo.Column("updated_at_millis", "INTEGER", true, 0, null, 1));
        columnsToCreate23.put("last_remote_sync_at_millis", new TableInfo.Column("last_remote_sync_at_millis", "INTEGER", false, 0, null, 1));
        columnsToCreate23.put("store_address", new TableInfo.Column("store_address", "TEXT", false, 0, null, 1));
        columnsToCreate23.put("store_manager_avatar", new TableInfo.Column("store_manager_avatar", "TEXT", false, 0, null, 1));
        Set<TableInfo.ForeignKey> foreignKeysToCreate12 = CommonUtils4.putColumnReturnEmptySet(columnsToCreate23, "store_manager_nickname", new TableInfo.Column("store_manager_nickname", "TEXT", false, 0, null, 1));
        Set<TableInfo.Index> indicesToCreate12 = new LinkedHashSet<>();
        indicesToCreate12.add(new TableInfo.Index("index_tenant_record_center_user_id", false, CoroutineUtils.singletonList("center_user_id"), CoroutineUtils.singletonList("ASC")));
        indicesToCreate12.add(new TableInfo.Index("index_tenant_record_tenant_id", false, CoroutineUtils.singletonList("tenant_id"), CoroutineUtils.singletonList("ASC")));
        // Three single-column indices, on center_user_id, tenant_id and remote_status, each of
        // which must exist under these names in the file.
        indicesToCreate12.add(new TableInfo.Index("index_tenant_record_remote_status", false, CoroutineUtils.singletonList("remote_status"), CoroutineUtils.singletonList("ASC")));
        TableInfo _existingTenantRecord = new TableInfo("tenant_record", columnsToCreate23, foreignKeysToCreate12, indicesToCreate12);
        TableInfo _existingTenantRecord2 = companion.read(connection, "tenant_record");
        // The final check returns success only when this table matches too, since any earlier
        // mismatch already returned. The valid result carries a null message.
        return _existingTenantRecord.equals(_existingTenantRecord2) ? new RoomOpenDelegate.ValidationResult(true, null) : new RoomOpenDelegate.ValidationResult(false, "tenant_record(com.brivelix.tenant.impl.model.entity.TenantEntity).\n Expected:\n" + _existingTenantRecord + "\n Found:\n" + _existingTenantRecord2);
    }
}
