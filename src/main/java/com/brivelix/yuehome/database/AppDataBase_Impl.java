/*
 * Implements the abstract database. The constructor wraps one factory per DAO in a holder, and
 * each getter casts its holder's value to the declared DAO type. The other overrides give Room its
 * setup: the same twelve table names for clearing and for invalidation tracking, an open delegate,
 * no auto-migrations, and a converter entry for each of the six DAO types.
 */
package com.brivelix.yuehome.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Reflection;

import unnamed.AppDatabaseOpenDelegate;
import unnamed.AppMetaDao;
import unnamed.CartDao;
import unnamed.DaoHolder;
import unnamed.DatabaseProviderFunction;
import unnamed.RequestData;
import unnamed.ServiceFactory;
import unnamed.TenantRecordDao;
import unnamed.UpsertHolder;
import unnamed.KotlinEmptyList;
import unnamed.LazyHolder;

public final class AppDataBase_Impl
extends AppDataBase {
    public static final int DEFAULT_FLAGS;
    public final LazyHolder appMetaDaoHolder;
    public final LazyHolder tenantRecordDaoHolder;
    public final LazyHolder homeFeedRemoteKeyDaoHolder;
    public final LazyHolder homeFeedDaoHolder;
    public final LazyHolder homeBannerDaoHolder;
    public final LazyHolder homeKingKongDaoHolder;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Each factory is bound to this database; the five DatabaseProviderFunction factories are told
     * apart by 0 to 4, and the app-meta one is a ServiceFactory with 9. Each getter casts its
     * holder's value to one DAO type, so a factory yielding another type would make that getter
     * throw ClassCastException.
     */
    public AppDataBase_Impl() {
        this.appMetaDaoHolder = new LazyHolder(new ServiceFactory(this, 9));
        this.tenantRecordDaoHolder = new LazyHolder(new DatabaseProviderFunction(this, 4));
        this.homeFeedRemoteKeyDaoHolder = new LazyHolder(new DatabaseProviderFunction(this, 2));
        this.homeFeedDaoHolder = new LazyHolder(new DatabaseProviderFunction(this, 1));
        this.homeBannerDaoHolder = new LazyHolder(new DatabaseProviderFunction(this, 0));
        this.homeKingKongDaoHolder = new LazyHolder(new DatabaseProviderFunction(this, 3));
    }

    @Override
    public final void clearAllTables() {
        // Uses the same twelve tables as createInvalidationTracker; a table added to the schema
        // belongs in both arrays, or clearing would skip its rows.
        this.performClear(false, new String[]{"app_meta", "home_banner", "home_feature_floor", "home_feed", "home_feed_remote_key", "home_king_kong", "home_sync_meta", "home_tab", "iot_scale_measurement_outbox", "tenant_token_session", "tenant_current_selection", "tenant_record"});
    }

    @Override
    public final List createAutoMigrations(Map map) {
        // A new empty list, so no auto-migrations come from here; this matches the empty spec set
        // from getRequiredAutoMigrationSpecClasses.
        return new ArrayList();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views are tracked; only the twelve named
        // tables are watched for changes.
        return new InvalidationTracker(this, new LinkedHashMap(), new LinkedHashMap(), new String[]{"app_meta", "home_banner", "home_feature_floor", "home_feed", "home_feed_remote_key", "home_king_kong", "home_sync_meta", "home_tab", "iot_scale_measurement_outbox", "tenant_token_session", "tenant_current_selection", "tenant_record"});
    }

    @Override
    public final RoomOpenDelegateMarker createOpenDelegate() {
        return new AppDatabaseOpenDelegate(this);
    }

    /** Lets the open delegate start the invalidation tracker on each connection Room opens. */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final AppMetaDao getAppMetaDao() {
        // Each getter here returns its own holder's value cast to the declared type; the five
        // getters below follow the same pattern.
        return (AppMetaDao)this.appMetaDaoHolder.getValue();
    }

    @Override
    public final DaoHolder getHomeBannerDao() {
        return (DaoHolder)this.homeBannerDaoHolder.getValue();
    }

    @Override
    public final UpsertHolder getHomeFeedDao() {
        return (UpsertHolder)this.homeFeedDaoHolder.getValue();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    @Override
    public final Map getRequiredTypeConverterClasses() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Keys are Kotlin class objects made through Reflection.getOrCreateKotlinClass, not Java
        // Class objects; all six DAO types map to the same KotlinEmptyList.b value.
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(AppMetaDao.class), KotlinEmptyList.b);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(RequestData.class), KotlinEmptyList.b);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(CartDao.class), KotlinEmptyList.b);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(UpsertHolder.class), KotlinEmptyList.b);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(DaoHolder.class), KotlinEmptyList.b);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(TenantRecordDao.class), KotlinEmptyList.b);
        return linkedHashMap;
    }

    @Override
    public final RequestData getTenantRecordDao() {
        return (RequestData)this.tenantRecordDaoHolder.getValue();
    }

    @Override
    public final TenantRecordDao getHomeKingKongDao() {
        return (TenantRecordDao)this.homeKingKongDaoHolder.getValue();
    }

    @Override
    public final CartDao getHomeFeedRemoteKeyDao() {
        return (CartDao)this.homeFeedRemoteKeyDaoHolder.getValue();
    }
}
