/*
 * Room migration that picks one of six SQL scripts by migrationId, while the start and end
 * versions go to the Migration base. Each branch runs its statements in order through execSQL. Ids
 * 0 and 1 add new indexed tables. Ids 2 and 4 rebuild tables by copying into a new table, dropping
 * the old one and renaming. Id 3 adds a defaulted column to two tables. Every other id, including
 * negative ones, adds three nullable columns to tenant_record.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SchemaMigration extends Migration {
    public final int migrationId;

    /**
     * migrationId selects only the script and is not checked against the version pair.
     */
    public SchemaMigration(int startVersion, int endVersion, int migrationId) {
        super(startVersion, endVersion);
        this.migrationId = migrationId;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        int migrationId = this.migrationId;
        // A null database throws here, before any SQL runs.
        database.getClass();
        switch (migrationId) {
            case 0:
                // IF NOT EXISTS makes these creates do nothing when the tables already exist. Rows
                // are keyed by cache key plus entry id, or plus floor and entry numbers, with a
                // separate cache_key index for lookups by key alone.
                database.execSQL("CREATE TABLE IF NOT EXISTS `home_king_kong` (\n    `cache_key` TEXT NOT NULL,\n    `entry_id` INTEGER NOT NULL,\n    `title` TEXT NOT NULL,\n    `icon_url` TEXT NOT NULL,\n    `target_url` TEXT,\n    `jump_type` INTEGER,\n    `jump_target` TEXT,\n    `sort_index` INTEGER NOT NULL,\n    `update_time` INTEGER NOT NULL,\n    `last_access_time` INTEGER NOT NULL,\n    PRIMARY KEY(`cache_key`, `entry_id`)\n)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_home_king_kong_cache_key`\nON `home_king_kong` (`cache_key`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `home_feature_floor` (\n    `cache_key` TEXT NOT NULL,\n    `floor_no` INTEGER NOT NULL,\n    `entry_no` INTEGER NOT NULL,\n    `entry_id` INTEGER NOT NULL,\n    `floor_title` TEXT,\n    `floor_background_url` TEXT,\n    `title` TEXT NOT NULL,\n    `subtitle` TEXT,\n    `icon_url` TEXT NOT NULL,\n    `entry_background_url` TEXT,\n    `target_url` TEXT,\n    `jump_type` INTEGER,\n    `jump_target` TEXT,\n    `sort_index` INTEGER NOT NULL,\n    `update_time` INTEGER NOT NULL,\n    `last_access_time` INTEGER NOT NULL,\n    PRIMARY KEY(`cache_key`, `floor_no`, `entry_no`)\n)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_home_feature_floor_cache_key`\nON `home_feature_floor` (`cache_key`)");
                break;
            case 1:
                // The outbox is keyed by message id and indexed by device id and creation time;
                // telemetry_request_json is its only nullable column.
                database.execSQL("CREATE TABLE IF NOT EXISTS `iot_scale_measurement_outbox` (\n    `message_id` TEXT NOT NULL,\n    `device_id` TEXT NOT NULL,\n    `device_mac` TEXT NOT NULL,\n    `server_product_id` TEXT NOT NULL,\n    `measure_time` TEXT NOT NULL,\n    `collected_at_ms` INTEGER NOT NULL,\n    `measurement_request_json` TEXT NOT NULL,\n    `telemetry_request_json` TEXT,\n    `indicators_json` TEXT NOT NULL,\n    `telemetry_synced` INTEGER NOT NULL,\n    `business_synced` INTEGER NOT NULL,\n    `retry_count` INTEGER NOT NULL,\n    `last_attempt_at_ms` INTEGER NOT NULL,\n    `created_at_ms` INTEGER NOT NULL,\n    `updated_at_ms` INTEGER NOT NULL,\n    PRIMARY KEY(`message_id`)\n)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_iot_scale_measurement_outbox_device_id`\nON `iot_scale_measurement_outbox` (`device_id`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_iot_scale_measurement_outbox_created_at_ms`\nON `iot_scale_measurement_outbox` (`created_at_ms`)");
                break;
            case 2:
                // SQLite cannot change a column type or primary key in place, so the table is
                // rebuilt: create the new shape, copy the rows, drop the old table, rename the new
                // one. Without IF NOT EXISTS, a leftover tenant_token_session_new makes this
                // create throw.
                database.execSQL("CREATE TABLE `tenant_token_session_new` (\n    `center_user_id` INTEGER NOT NULL,\n    `tenant_id` TEXT NOT NULL,\n    `user_id` INTEGER,\n    `access_token` TEXT NOT NULL,\n    `refresh_token` TEXT,\n    `expires_time` INTEGER,\n    `brivelix_open_id` TEXT,\n    `brivelix_union_id` TEXT,\n    `open_id` TEXT,\n    `union_id` TEXT,\n    `mobile` TEXT,\n    `app_auth_code` TEXT,\n    `is_return` INTEGER,\n    `updated_at_millis` INTEGER NOT NULL,\n    PRIMARY KEY(`center_user_id`, `tenant_id`)\n)");
                // The cast makes center_user_id fit the INTEGER key column: the text '42' becomes
                // 42, and text with no leading digits becomes 0.
                database.execSQL("INSERT INTO `tenant_token_session_new` (\n    `center_user_id`,\n    `tenant_id`,\n    `user_id`,\n    `access_token`,\n    `refresh_token`,\n    `expires_time`,\n    `brivelix_open_id`,\n    `brivelix_union_id`,\n    `open_id`,\n    `union_id`,\n    `mobile`,\n    `app_auth_code`,\n    `is_return`,\n    `updated_at_millis`\n)\nSELECT\n    CAST(`center_user_id` AS INTEGER),\n    `tenant_id`,\n    `user_id`,\n    `access_token`,\n    `refresh_token`,\n    `expires_time`,\n    `brivelix_open_id`,\n    `brivelix_union_id`,\n    `open_id`,\n    `union_id`,\n    `mobile`,\n    `app_auth_code`,\n    `is_return`,\n    `updated_at_millis`\nFROM `tenant_token_session`");
                // The old table must be gone before the rename, because its name is still taken
                // until then.
                database.execSQL("DROP TABLE `tenant_token_session`");
                database.execSQL("ALTER TABLE `tenant_token_session_new` RENAME TO `tenant_token_session`");
                // Indexes are created after the rename so they bind to the final table; the old
                // table's indexes were removed by the DROP.
                database.execSQL("CREATE INDEX `index_tenant_token_session_center_user_id`\nON `tenant_token_session` (`center_user_id`)");
                database.execSQL("CREATE INDEX `index_tenant_token_session_tenant_id`\nON `tenant_token_session` (`tenant_id`)");
                break;
            case 3:
                // A NOT NULL column needs a DEFAULT to be added to a table that already has rows;
                // existing rows then read 'CENTER'.
                database.execSQL("ALTER TABLE `home_king_kong`\nADD COLUMN `token_source` TEXT NOT NULL DEFAULT 'CENTER'");
                database.execSQL("ALTER TABLE `home_feature_floor`\nADD COLUMN `token_source` TEXT NOT NULL DEFAULT 'CENTER'");
                break;
            case 4:
                // In all three new tables a text tab_key replaces tab_id in the primary key, and
                // tab_id stays as a plain column.
                database.execSQL("CREATE TABLE `home_tab_new` (\n    `cache_key` TEXT NOT NULL,\n    `tab_key` TEXT NOT NULL,\n    `tab_id` INTEGER NOT NULL,\n    `name` TEXT NOT NULL,\n    `is_product` INTEGER NOT NULL,\n    `sort_index` INTEGER NOT NULL,\n    `update_time` INTEGER NOT NULL,\n    `last_access_time` INTEGER NOT NULL,\n    PRIMARY KEY(`cache_key`, `tab_key`)\n)");
                database.execSQL("CREATE TABLE `home_feed_new` (\n    `cache_key` TEXT NOT NULL,\n    `tab_key` TEXT NOT NULL,\n    `tab_id` INTEGER NOT NULL,\n    `item_id` TEXT NOT NULL,\n    `title` TEXT NOT NULL,\n    `subtitle` TEXT NOT NULL,\n    `image_url` TEXT,\n    `cover_width` INTEGER,\n    `cover_height` INTEGER,\n    `content_type` INTEGER NOT NULL,\n    `recommend_display_type` INTEGER,\n    `recommend_items_json` TEXT,\n    `sort_index` INTEGER NOT NULL,\n    `update_time` INTEGER NOT NULL,\n    PRIMARY KEY(`cache_key`, `tab_key`, `item_id`)\n)");
                database.execSQL("CREATE TABLE `home_feed_remote_key_new` (\n    `cache_key` TEXT NOT NULL,\n    `tab_key` TEXT NOT NULL,\n    `tab_id` INTEGER NOT NULL,\n    `next_page_no` INTEGER NOT NULL,\n    `next_fill_offset` INTEGER,\n    `end_of_pagination_reached` INTEGER NOT NULL,\n    `update_time` INTEGER NOT NULL,\n    PRIMARY KEY(`cache_key`, `tab_key`)\n)");
                // tab_key is the tab id, '#', the trimmed name, '#', then 'product' when
                // is_product is non-zero or the trimmed name equals the CASE literal, else
                // 'normal'. For tab 7 named ' News ' with is_product 0 the key is '7#News#normal'.
                // When two old rows build the same key, INSERT OR REPLACE keeps only the later
                // one.
                database.execSQL("INSERT OR REPLACE INTO `home_tab_new` (\n    `cache_key`,\n    `tab_key`,\n    `tab_id`,\n    `name`,\n    `is_product`,\n    `sort_index`,\n    `update_time`,\n    `last_access_time`\n)\nSELECT\n    `cache_key`,\n    CAST(`tab_id` AS TEXT) || '#' || TRIM(`name`) || '#' ||\n        CASE\n            WHEN `is_product` != 0 OR TRIM(`name`) = '商品' THEN 'product'\n            ELSE 'normal'\n        END,\n    `tab_id`,\n    `name`,\n    `is_product`,\n    `sort_index`,\n    `update_time`,\n    `last_access_time`\nFROM `home_tab`");
                // Each feed row takes the key of the first tab with the same cache key and tab id.
                // If none matches, COALESCE falls back to the id plus '#unknown#normal', for
                // example '7#unknown#normal'.
                database.execSQL("INSERT OR REPLACE INTO `home_feed_new` (\n    `cache_key`,\n    `tab_key`,\n    `tab_id`,\n    `item_id`,\n    `title`,\n    `subtitle`,\n    `image_url`,\n    `cover_width`,\n    `cover_height`,\n    `content_type`,\n    `recommend_display_type`,\n    `recommend_items_json`,\n    `sort_index`,\n    `update_time`\n)\nSELECT\n    `home_feed`.`cache_key`,\n    COALESCE(\n        (\n            SELECT CAST(`home_tab`.`tab_id` AS TEXT) || '#' || TRIM(`home_tab`.`name`) || '#' ||\n                CASE\n                    WHEN `home_tab`.`is_product` != 0 OR TRIM(`home_tab`.`name`) = '商品' THEN 'product'\n                    ELSE 'normal'\n                END\n            FROM `home_tab`\n            WHERE `home_tab`.`cache_key` = `home_feed`.`cache_key`\n            AND `home_tab`.`tab_id` = `home_feed`.`tab_id`\n            LIMIT 1\n        ),\n        CAST(`home_feed`.`tab_id` AS TEXT) || '#unknown#normal'\n    ),\n    `home_feed`.`tab_id`,\n    `home_feed`.`item_id`,\n    `home_feed`.`title`,\n    `home_feed`.`subtitle`,\n    `home_feed`.`image_url`,\n    `home_feed`.`cover_width`,\n    `home_feed`.`cover_height`,\n    `home_feed`.`content_type`,\n    `home_feed`.`recommend_display_type`,\n    `home_feed`.`recommend_items_json`,\n    `home_feed`.`sort_index`,\n    `home_feed`.`update_time`\nFROM `home_feed`");
                // Paging keys use the same lookup and fallback, so they get the same tab_key as
                // feed rows with that cache key and tab id.
                database.execSQL("INSERT OR REPLACE INTO `home_feed_remote_key_new` (\n    `cache_key`,\n    `tab_key`,\n    `tab_id`,\n    `next_page_no`,\n    `next_fill_offset`,\n    `end_of_pagination_reached`,\n    `update_time`\n)\nSELECT\n    `home_feed_remote_key`.`cache_key`,\n    COALESCE(\n        (\n            SELECT CAST(`home_tab`.`tab_id` AS TEXT) || '#' || TRIM(`home_tab`.`name`) || '#' ||\n                CASE\n                    WHEN `home_tab`.`is_product` != 0 OR TRIM(`home_tab`.`name`) = '商品' THEN 'product'\n                    ELSE 'normal'\n                END\n            FROM `home_tab`\n            WHERE `home_tab`.`cache_key` = `home_feed_remote_key`.`cache_key`\n            AND `home_tab`.`tab_id` = `home_feed_remote_key`.`tab_id`\n            LIMIT 1\n        ),\n        CAST(`home_feed_remote_key`.`tab_id` AS TEXT) || '#unknown#normal'\n    ),\n    `home_feed_remote_key`.`tab_id`,\n    `home_feed_remote_key`.`next_page_no`,\n    `home_feed_remote_key`.`next_fill_offset`,\n    `home_feed_remote_key`.`end_of_pagination_reached`,\n    `home_feed_remote_key`.`update_time`\nFROM `home_feed_remote_key`");
                // Only rows with section 'FEED' change. Their sub_key, read as a tab id, becomes
                // the matching tab key and is kept when no tab matches, so '7' with tab 7 'News'
                // becomes '7#News#normal'.
                database.execSQL("UPDATE `home_sync_meta`\nSET `sub_key` = COALESCE(\n    (\n        SELECT CAST(`home_tab`.`tab_id` AS TEXT) || '#' || TRIM(`home_tab`.`name`) || '#' ||\n            CASE\n                WHEN `home_tab`.`is_product` != 0 OR TRIM(`home_tab`.`name`) = '商品' THEN 'product'\n                ELSE 'normal'\n            END\n        FROM `home_tab`\n        WHERE `home_tab`.`cache_key` = `home_sync_meta`.`cache_key`\n        AND `home_tab`.`tab_id` = CAST(`home_sync_meta`.`sub_key` AS INTEGER)\n        LIMIT 1\n    ),\n    `home_sync_meta`.`sub_key`\n)\nWHERE `section` = 'FEED'");
                // The drops come after all the copies and the meta update, because each of those
                // reads from home_tab.
                database.execSQL("DROP TABLE `home_feed`");
                database.execSQL("DROP TABLE `home_feed_remote_key`");
                database.execSQL("DROP TABLE `home_tab`");
                database.execSQL("ALTER TABLE `home_feed_new` RENAME TO `home_feed`");
                database.execSQL("ALTER TABLE `home_feed_remote_key_new` RENAME TO `home_feed_remote_key`");
                database.execSQL("ALTER TABLE `home_tab_new` RENAME TO `home_tab`");
                // These indexes are added after the renames so they bind to the final table names.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_home_feed_cache_key_tab_key`\nON `home_feed` (`cache_key`, `tab_key`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_home_feed_remote_key_cache_key`\nON `home_feed_remote_key` (`cache_key`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_home_tab_cache_key`\nON `home_tab` (`cache_key`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_home_tab_cache_key_tab_id`\nON `home_tab` (`cache_key`, `tab_id`)");
                break;
            default:
                // Each ALTER TABLE here adds one nullable TEXT column, so three statements are
                // needed, and existing rows read null.
                database.execSQL("ALTER TABLE `tenant_record` ADD COLUMN `store_address` TEXT");
                database.execSQL("ALTER TABLE `tenant_record` ADD COLUMN `store_manager_avatar` TEXT");
                database.execSQL("ALTER TABLE `tenant_record` ADD COLUMN `store_manager_nickname` TEXT");
                break;
        }
    }
}
