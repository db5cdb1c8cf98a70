/*
 * Supplies Room with the INSERT statement and parameter binding for one of fourteen local tables,
 * chosen by the kind passed to the constructor. createQuery returns the SQL for that kind and bind
 * fills its placeholders from one entity object, so for each kind the 1-based indices in bind must
 * follow the column order of the matching query. Kinds 0 to 12 each select one table, and any
 * other value falls to the default branch for tenant_token_session. Absent nullable fields bind
 * SQL NULL, booleans bind 1 or 0, and the conflict policy differs per table.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * One class serves many tables, so callers need one instance per table with the right kind, and
 * they must pass only entities of that table's class. A mismatched object fails with a
 * ClassCastException at the cast inside bind.
 */
public final class SwitchInsertAdapter extends EntityInsertAdapter {
    /**
     * Set at construction and read by both bind and createQuery, so an instance never pairs one
     * table's SQL with another table's bindings. Example: kind 6 yields the home_tab query and
     * binds a HomeTabEntity into its eight placeholders.
     */
    public final int kind;

    /**
     * There is no range check: 13, 99 and -1 are all accepted and treated as the tenant token
     * session table.
     */
    public SwitchInsertAdapter(int i) {
        this.kind = i;
    }

    /**
     * Switches on kind, casts obj to that table's entity class and binds each column in query
     * order. Every case ends in a return, so no branch falls through into the next.
     */
    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                AnalyticsEvent analyticsEvent = (AnalyticsEvent) obj;
                // These getClass() calls act as null checks: a null statement or entity throws a
                // NullPointerException before any parameter is bound.
                statement.getClass();
                analyticsEvent.getClass();
                statement.bindText(1, analyticsEvent.eventId);
                statement.bindText(2, analyticsEvent.eventName);
                // Times and counters are primitive longs and are always bound; only the two
                // attempt timestamps below may be absent.
                statement.bindLong(3, analyticsEvent.occurredAtMillis);
                statement.bindText(4, analyticsEvent.propertiesJson);
                statement.bindLong(5, analyticsEvent.createdAtMillis);
                statement.bindLong(6, analyticsEvent.payloadBytes);
                statement.bindLong(7, analyticsEvent.attemptCount);
                // A null Long becomes SQL NULL rather than 0, which keeps an unset timestamp
                // distinct from a stored zero. The same null-or-value pattern repeats for every
                // boxed field in this method.
                Long lastAttemptAt = analyticsEvent.lastAttemptAtMillis;
                if (lastAttemptAt == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, lastAttemptAt.longValue());
                }
                Long nextAttemptAt = analyticsEvent.nextAttemptAtMillis;
                if (nextAttemptAt == null) {
                    statement.bindNull(9);
                    return;
                } else {
                    statement.bindLong(9, nextAttemptAt.longValue());
                    return;
                }
            case 1:
                AnalyticsQueueState analyticsQueueState = (AnalyticsQueueState) obj;
                statement.getClass();
                analyticsQueueState.getClass();
                // All three values are primitives, so this row never carries NULLs.
                statement.bindLong(1, analyticsQueueState.stateId);
                statement.bindLong(2, analyticsQueueState.eventCount);
                statement.bindLong(3, analyticsQueueState.payloadBytes);
                return;
            case 2:
                AppMetaEntity appMetaEntity = (AppMetaEntity) obj;
                statement.getClass();
                appMetaEntity.getClass();
                // This row has only two text columns, and neither goes through a null branch here.
                statement.bindText(1, appMetaEntity.key);
                statement.bindText(2, appMetaEntity.value);
                return;
            case 3:
                HomeBannerEntity homeBanner2 = (HomeBannerEntity) obj;
                statement.getClass();
                homeBanner2.getClass();
                // Columns 1 to 5 are bound without a null branch, while the link fields targetUrl,
                // jumpType and jumpTarget that follow are optional and bind NULL when absent.
                statement.bindText(1, homeBanner2.cacheKey);
                statement.bindLong(2, homeBanner2.bannerId);
                statement.bindText(3, homeBanner2.source);
                statement.bindText(4, homeBanner2.title);
                statement.bindText(5, homeBanner2.imageUrl);
                String bannerTargetUrl = homeBanner2.targetUrl;
                if (bannerTargetUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, bannerTargetUrl);
                }
                Integer bannerJumpType = homeBanner2.jumpType;
                if (bannerJumpType == null) {
                    statement.bindNull(7);
                } else {
                    // jumpType is a boxed Integer that intValue() unboxes and bindLong widens, so
                    // 3 is stored as 3 and null as NULL.
                    statement.bindLong(7, bannerJumpType.intValue());
                }
                String bannerJumpTarget = homeBanner2.jumpTarget;
                if (bannerJumpTarget == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, bannerJumpTarget);
                }
                statement.bindLong(9, homeBanner2.sortIndex);
                statement.bindLong(10, homeBanner2.updateTime);
                statement.bindLong(11, homeBanner2.lastAccessTime);
                return;
            case 4:
                HomeKingKongEntity homeKingKongEntity = (HomeKingKongEntity) obj;
                statement.getClass();
                homeKingKongEntity.getClass();
                // Eleven parameters as in the banner case, but with no source column and with a
                // required tokenSource at index 8, so sortIndex, updateTime and lastAccessTime
                // still land on 9 to 11.
                statement.bindText(1, homeKingKongEntity.cacheKey);
                statement.bindLong(2, homeKingKongEntity.entryId);
                statement.bindText(3, homeKingKongEntity.title);
                statement.bindText(4, homeKingKongEntity.iconUrl);
                String kingKongTargetUrl = homeKingKongEntity.targetUrl;
                if (kingKongTargetUrl == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, kingKongTargetUrl);
                }
                Integer kingKongJumpType = homeKingKongEntity.jumpType;
                if (kingKongJumpType == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, kingKongJumpType.intValue());
                }
                String kingKongJumpTarget = homeKingKongEntity.jumpTarget;
                if (kingKongJumpTarget == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, kingKongJumpTarget);
                }
                statement.bindText(8, homeKingKongEntity.tokenSource);
                statement.bindLong(9, homeKingKongEntity.sortIndex);
                statement.bindLong(10, homeKingKongEntity.updateTime);
                statement.bindLong(11, homeKingKongEntity.lastAccessTime);
                return;
            case 5:
                HomeFeatureFloorEntity homeFeatureFloor2 = (HomeFeatureFloorEntity) obj;
                statement.getClass();
                homeFeatureFloor2.getClass();
                // The widest home row takes seventeen parameters, seven of them optional: floor
                // title, floor background, subtitle, entry background, target URL, jump type and
                // jump target. Adding or removing a column means shifting every later index
                // together with the query's column list.
                statement.bindText(1, homeFeatureFloor2.cacheKey);
                statement.bindLong(2, homeFeatureFloor2.floorNo);
                statement.bindLong(3, homeFeatureFloor2.entryNo);
                statement.bindLong(4, homeFeatureFloor2.entryId);
                String floorTitle = homeFeatureFloor2.floorTitle;
                if (floorTitle == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, floorTitle);
                }
                String floorBackgroundUrl = homeFeatureFloor2.floorBackgroundUrl;
                if (floorBackgroundUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, floorBackgroundUrl);
                }
                // The required title at 7 and iconUrl at 9 sit between optional fields at 5–6, 8
                // and 10–13, so the index order does not group fields by nullability.
                statement.bindText(7, homeFeatureFloor2.title);
                String floorSubtitle = homeFeatureFloor2.subtitle;
                if (floorSubtitle == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, floorSubtitle);
                }
                statement.bindText(9, homeFeatureFloor2.iconUrl);
                String floorEntryBackgroundUrl = homeFeatureFloor2.entryBackgroundUrl;
                if (floorEntryBackgroundUrl == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, floorEntryBackgroundUrl);
                }
                String floorTargetUrl = homeFeatureFloor2.targetUrl;
                if (floorTargetUrl == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, floorTargetUrl);
                }
                Integer floorJumpType = homeFeatureFloor2.jumpType;
                if (floorJumpType == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, floorJumpType.intValue());
                }
                String floorJumpTarget = homeFeatureFloor2.jumpTarget;
                if (floorJumpTarget == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, floorJumpTarget);
                }
                // tokenSource is required again and is followed by the sort index and the two
                // timestamps at 15 to 17.
                statement.bindText(14, homeFeatureFloor2.tokenSource);
                statement.bindLong(15, homeFeatureFloor2.sortIndex);
                statement.bindLong(16, homeFeatureFloor2.updateTime);
                statement.bindLong(17, homeFeatureFloor2.lastAccessTime);
                return;
            case 6:
                HomeTabEntity homeTabEntity = (HomeTabEntity) obj;
                statement.getClass();
                homeTabEntity.getClass();
                statement.bindText(1, homeTabEntity.cacheKey);
                statement.bindText(2, homeTabEntity.tabKey);
                statement.bindLong(3, homeTabEntity.tabId);
                statement.bindText(4, homeTabEntity.name);
                // SQLite has no boolean storage class, so isProduct is stored as 1 for true and 0
                // for false.
                statement.bindLong(5, homeTabEntity.isProduct ? 1L : 0L);
                statement.bindLong(6, homeTabEntity.sortIndex);
                statement.bindLong(7, homeTabEntity.updateTime);
                statement.bindLong(8, homeTabEntity.lastAccessTime);
                return;
            case 7:
                HomeFeedEntity homeFeedEntity = (HomeFeedEntity) obj;
                statement.getClass();
                homeFeedEntity.getClass();
                // Feed rows bind fourteen parameters and, unlike the other home rows, have no last
                // access time; updateTime at 14 is the final value.
                statement.bindText(1, homeFeedEntity.cacheKey);
                statement.bindText(2, homeFeedEntity.tabKey);
                statement.bindLong(3, homeFeedEntity.tabId);
                statement.bindText(4, homeFeedEntity.itemId);
                statement.bindText(5, homeFeedEntity.title);
                statement.bindText(6, homeFeedEntity.subtitle);
                String feedImageUrl = homeFeedEntity.imageUrl;
                if (feedImageUrl == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, feedImageUrl);
                }
                // Cover width and height are independent: either may be NULL while the other holds
                // a size, for example width 720 with height NULL.
                Integer coverWidth = homeFeedEntity.coverWidth;
                if (coverWidth == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, coverWidth.intValue());
                }
                Integer coverHeight = homeFeedEntity.coverHeight;
                if (coverHeight == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, coverHeight.intValue());
                }
                // contentType is primitive and always bound, while the recommend display type and
                // items JSON at 11 and 12 are optional.
                statement.bindLong(10, homeFeedEntity.contentType);
                Integer recommendDisplayType = homeFeedEntity.recommendDisplayType;
                if (recommendDisplayType == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, recommendDisplayType.intValue());
                }
                String recommendItemsJson = homeFeedEntity.recommendItemsJson;
                if (recommendItemsJson == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, recommendItemsJson);
                }
                statement.bindLong(13, homeFeedEntity.sortIndex);
                statement.bindLong(14, homeFeedEntity.updateTime);
                return;
            case 8:
                HomeFeedRemoteKey homeFeedRemoteKeyEntity = (HomeFeedRemoteKey) obj;
                statement.getClass();
                homeFeedRemoteKeyEntity.getClass();
                // Field names differ from the column names: ownerId fills cache_key, feedKey fills
                // tab_key, fillOffset fills next_fill_offset and updatedAt fills update_time, all
                // matched by position alone.
                statement.bindText(1, homeFeedRemoteKeyEntity.ownerId);
                statement.bindText(2, homeFeedRemoteKeyEntity.feedKey);
                statement.bindLong(3, homeFeedRemoteKeyEntity.tabId);
                statement.bindLong(4, homeFeedRemoteKeyEntity.nextPageNo);
                Integer nextFillOffset = homeFeedRemoteKeyEntity.fillOffset;
                if (nextFillOffset == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, nextFillOffset.intValue());
                }
                // endOfPaginationReached is stored as 1 or 0. nextPageNo at 4 is always present,
                // while the fill offset at 5 may be NULL.
                statement.bindLong(6, homeFeedRemoteKeyEntity.endOfPaginationReached ? 1L : 0L);
                statement.bindLong(7, homeFeedRemoteKeyEntity.updatedAt);
                return;
            case 9:
                HomeSyncMetaEntity homeSyncMetaEntity = (HomeSyncMetaEntity) obj;
                statement.getClass();
                homeSyncMetaEntity.getClass();
                // Five values are bound without a null branch, then an optional error summary; a
                // null summary is written as NULL, not as empty text.
                statement.bindText(1, homeSyncMetaEntity.cacheKey);
                statement.bindText(2, homeSyncMetaEntity.section);
                statement.bindText(3, homeSyncMetaEntity.subKey);
                statement.bindLong(4, homeSyncMetaEntity.updateTime);
                statement.bindLong(5, homeSyncMetaEntity.lastAccessTime);
                String lastErrorSummary = homeSyncMetaEntity.lastErrorSummary;
                if (lastErrorSummary == null) {
                    statement.bindNull(6);
                    return;
                } else {
                    statement.bindText(6, lastErrorSummary);
                    return;
                }
            case 10:
                ScaleMeasurementOutboxEntity scaleMeasurementOutboxEntity = (ScaleMeasurementOutboxEntity) obj;
                statement.getClass();
                scaleMeasurementOutboxEntity.getClass();
                // Outbox rows bind fifteen parameters. Only telemetryRequestJson at 8 has a null
                // branch, while the measurement request and indicators JSON are always bound as
                // text.
                statement.bindText(1, scaleMeasurementOutboxEntity.messageId);
                statement.bindText(2, scaleMeasurementOutboxEntity.deviceId);
                statement.bindText(3, scaleMeasurementOutboxEntity.deviceMac);
                statement.bindText(4, scaleMeasurementOutboxEntity.serverProductId);
                statement.bindText(5, scaleMeasurementOutboxEntity.measureTime);
                statement.bindLong(6, scaleMeasurementOutboxEntity.collectedAtMs);
                statement.bindText(7, scaleMeasurementOutboxEntity.measurementRequestJson);
                String telemetryRequestJson = scaleMeasurementOutboxEntity.telemetryRequestJson;
                if (telemetryRequestJson == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, telemetryRequestJson);
                }
                statement.bindText(9, scaleMeasurementOutboxEntity.indicatorsJson);
                // The two sync flags are stored separately as 1 or 0, so a row can record
                // telemetry as synced while business is not, for example telemetry 1 and business
                // 0.
                statement.bindLong(10, scaleMeasurementOutboxEntity.telemetrySynced ? 1L : 0L);
                statement.bindLong(11, scaleMeasurementOutboxEntity.businessSynced ? 1L : 0L);
                // retryCount and the three millisecond timestamps are primitives and are written
                // even when zero.
                statement.bindLong(12, scaleMeasurementOutboxEntity.retryCount);
                statement.bindLong(13, scaleMeasurementOutboxEntity.lastAttemptAtMs);
                statement.bindLong(14, scaleMeasurementOutboxEntity.createdAtMs);
                statement.bindLong(15, scaleMeasurementOutboxEntity.updatedAtMs);
                return;
            case 11:
                TenantCurrentSelection tenantCurrentSelection = (TenantCurrentSelection) obj;
                statement.getClass();
                tenantCurrentSelection.getClass();
                // The current-selection row binds centerUserId and currentTenantId as text plus
                // one timestamp. Because its query is a plain INSERT, a constraint conflict makes
                // the insert fail rather than replace the row.
                statement.bindText(1, tenantCurrentSelection.centerUserId);
                statement.bindText(2, tenantCurrentSelection.currentTenantId);
                statement.bindLong(3, tenantCurrentSelection.updatedAtMillis);
                return;
            case 12:
                TenantEntity tenantEntity = (TenantEntity) obj;
                statement.getClass();
                tenantEntity.getClass();
                // Tenant rows start with two text keys bound without a null branch. Thirteen of
                // the remaining fifteen values are optional; only the created and updated
                // timestamps at 12 and 13 are always bound.
                statement.bindText(1, tenantEntity.centerUserId);
                statement.bindText(2, tenantEntity.tenantId);
                String tenantName = tenantEntity.name;
                if (tenantName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, tenantName);
                }
                String logoUrl = tenantEntity.logoUrl;
                if (logoUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, logoUrl);
                }
                String storeId = tenantEntity.storeId;
                if (storeId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, storeId);
                }
                String gatewayRawValue = tenantEntity.gatewayRawValue;
                if (gatewayRawValue == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, gatewayRawValue);
                }
                Integer tenantType = tenantEntity.tenantType;
                if (tenantType == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, tenantType.intValue());
                }
                String tenantCompanyName = tenantEntity.tenantCompanyName;
                if (tenantCompanyName == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, tenantCompanyName);
                }
                String hotline = tenantEntity.hotline;
                if (hotline == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, hotline);
                }
                Integer remoteStatus = tenantEntity.remoteStatus;
                if (remoteStatus == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, remoteStatus.intValue());
                }
                Boolean isNew = tenantEntity.isNew;
                // isNew has three states: Boolean.TRUE becomes 1, FALSE becomes 0, and null stays
                // null, so the branch below writes NULL.
                Integer isNewValue = isNew != null ? Integer.valueOf(isNew.booleanValue() ? 1 : 0) : null;
                if (isNewValue == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, isNewValue.intValue());
                }
                // createdAtMillis and updatedAtMillis are primitives, while lastRemoteSyncAtMillis
                // at 14 is a nullable Long.
                statement.bindLong(12, tenantEntity.createdAtMillis);
                statement.bindLong(13, tenantEntity.updatedAtMillis);
                Long lastRemoteSyncAt = tenantEntity.lastRemoteSyncAtMillis;
                if (lastRemoteSyncAt == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, lastRemoteSyncAt.longValue());
                }
                // The last three store fields, at 15 to 17, are optional text; the final branch
                // returns on both sides, which ends the case.
                String storeAddress = tenantEntity.storeAddress;
                if (storeAddress == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, storeAddress);
                }
                String storeManagerAvatar = tenantEntity.storeManagerAvatar;
                if (storeManagerAvatar == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, storeManagerAvatar);
                }
                String storeManagerNickname = tenantEntity.storeManagerNickname;
                if (storeManagerNickname == null) {
                    statement.bindNull(17);
                    return;
                } else {
                    statement.bindText(17, storeManagerNickname);
                    return;
                }
            default:
                // This branch is reached for any kind outside 0 to 12. centerUserId is a long in
                // this entity and binds with bindLong, whereas the two tenant tables above bind
                // their centerUserId as text.
                TenantTokenSessionEntity tenantTokenSessionEntity = (TenantTokenSessionEntity) obj;
                statement.getClass();
                tenantTokenSessionEntity.getClass();
                statement.bindLong(1, tenantTokenSessionEntity.centerUserId);
                statement.bindText(2, tenantTokenSessionEntity.tenantId);
                Long userId = tenantTokenSessionEntity.userId;
                if (userId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, userId.longValue());
                }
                // accessToken is required at 4, while the refreshToken and expiresTime that follow
                // may be NULL. For example, a session stored without a refresh token keeps column
                // 5 NULL.
                statement.bindText(4, tenantTokenSessionEntity.accessToken);
                String refreshToken = tenantTokenSessionEntity.refreshToken;
                if (refreshToken == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, refreshToken);
                }
                Long expiresTime = tenantTokenSessionEntity.expiresTime;
                if (expiresTime == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, expiresTime.longValue());
                }
                // Columns 7 to 12 are six optional text identifiers bound in query order: first
                // the two partner id fields, then open id, union id, mobile and app auth code.
                String partnerOpenId = tenantTokenSessionEntity.brivelixOpenId;
                if (partnerOpenId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, partnerOpenId);
                }
                String partnerUnionId = tenantTokenSessionEntity.brivelixUnionId;
                if (partnerUnionId == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, partnerUnionId);
                }
                String openId = tenantTokenSessionEntity.openId;
                if (openId == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, openId);
                }
                String unionId = tenantTokenSessionEntity.unionId;
                if (unionId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, unionId);
                }
                String mobile = tenantTokenSessionEntity.mobile;
                if (mobile == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, mobile);
                }
                String appAuthCode = tenantTokenSessionEntity.appAuthCode;
                if (appAuthCode == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, appAuthCode);
                }
                Boolean isReturn = tenantTokenSessionEntity.isReturn;
                // isReturn uses the same three-state conversion as isNew: true gives 1, false
                // gives 0 and null gives NULL.
                Integer isReturnValue = isReturn != null ? Integer.valueOf(isReturn.booleanValue() ? 1 : 0) : null;
                if (isReturnValue == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, isReturnValue.intValue());
                }
                // updatedAtMillis closes the row at 14, matching the fourteen placeholders of the
                // default query.
                statement.bindLong(14, tenantTokenSessionEntity.updatedAtMillis);
                return;
        }
    }

    /**
     * Returns the SQL for the same kind that bind uses. Each query's placeholder count equals the
     * highest index its bind case writes, for example nine for analytics_events and seventeen for
     * tenant_record.
     */
    @Override
    public final String createQuery() {
        int i = this.kind;
        switch (i) {
            case 0:
                // OR ABORT is spelled out here but is also SQLite's default, so this behaves like
                // the plain INSERT statements below: a constraint conflict aborts the statement
                // and no row is replaced.
                return "INSERT OR ABORT INTO `analytics_events` (`event_id`,`event_name`,`occurred_at_millis`,`properties_json`,`created_at_millis`,`payload_bytes`,`attempt_count`,`last_attempt_at_millis`,`next_attempt_at_millis`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 1:
                // With OR REPLACE, a row that conflicts on a unique constraint is deleted and the
                // new row inserted, so writing the queue state again overwrites it.
                return "INSERT OR REPLACE INTO `analytics_queue_state` (`state_id`,`event_count`,`payload_bytes`) VALUES (?,?,?)";
            case 2:
                return "INSERT INTO `app_meta` (`key`,`value`) VALUES (?,?)";
            case 3:
                // The home cache tables use OR REPLACE, so re-saving a row that collides on a
                // unique constraint refreshes its values instead of failing.
                return "INSERT OR REPLACE INTO `home_banner` (`cache_key`,`banner_id`,`source`,`title`,`image_url`,`target_url`,`jump_type`,`jump_target`,`sort_index`,`update_time`,`last_access_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `home_king_kong` (`cache_key`,`entry_id`,`title`,`icon_url`,`target_url`,`jump_type`,`jump_target`,`token_source`,`sort_index`,`update_time`,`last_access_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `home_feature_floor` (`cache_key`,`floor_no`,`entry_no`,`entry_id`,`floor_title`,`floor_background_url`,`title`,`subtitle`,`icon_url`,`entry_background_url`,`target_url`,`jump_type`,`jump_target`,`token_source`,`sort_index`,`update_time`,`last_access_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `home_tab` (`cache_key`,`tab_key`,`tab_id`,`name`,`is_product`,`sort_index`,`update_time`,`last_access_time`) VALUES (?,?,?,?,?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `home_feed` (`cache_key`,`tab_key`,`tab_id`,`item_id`,`title`,`subtitle`,`image_url`,`cover_width`,`cover_height`,`content_type`,`recommend_display_type`,`recommend_items_json`,`sort_index`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 8:
                // Also uses OR REPLACE, so writing a colliding key again replaces the stored next
                // page number, fill offset and end flag.
                return "INSERT OR REPLACE INTO `home_feed_remote_key` (`cache_key`,`tab_key`,`tab_id`,`next_page_no`,`next_fill_offset`,`end_of_pagination_reached`,`update_time`) VALUES (?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `home_sync_meta` (`cache_key`,`section`,`sub_key`,`update_time`,`last_access_time`,`last_error_summary`) VALUES (?,?,?,?,?,?)";
            case 10:
                // The outbox uses a plain INSERT, so a row that conflicts on a constraint raises
                // an error instead of overwriting the stored sync flags or retry count.
                return "INSERT INTO `iot_scale_measurement_outbox` (`message_id`,`device_id`,`device_mac`,`server_product_id`,`measure_time`,`collected_at_ms`,`measurement_request_json`,`telemetry_request_json`,`indicators_json`,`telemetry_synced`,`business_synced`,`retry_count`,`last_attempt_at_ms`,`created_at_ms`,`updated_at_ms`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 11:
                return "INSERT INTO `tenant_current_selection` (`center_user_id`,`current_tenant_id`,`updated_at_millis`) VALUES (?,?,?)";
            case 12:
                // Seventeen columns, matching the seventeen bind positions of case 12.
                return "INSERT INTO `tenant_record` (`center_user_id`,`tenant_id`,`name`,`logo_url`,`store_id`,`gateway_raw_value`,`tenant_type`,`tenant_company_name`,`hotline`,`remote_status`,`is_new`,`created_at_millis`,`updated_at_millis`,`last_remote_sync_at_millis`,`store_address`,`store_manager_avatar`,`store_manager_nickname`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Reached for every kind not listed above, just as in bind, so both methods pick
                // the same table for out-of-range kinds.
                return "INSERT INTO `tenant_token_session` (`center_user_id`,`tenant_id`,`user_id`,`access_token`,`refresh_token`,`expires_time`,`brivelix_open_id`,`brivelix_union_id`,`open_id`,`union_id`,`mobile`,`app_auth_code`,`is_return`,`updated_at_millis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
