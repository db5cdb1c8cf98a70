/*
 * Declares the Room database's abstract DAO getters, which AppDataBase_Impl implements. It also
 * holds shared statics: a volatile instance slot, a lock object and six migrations that step the
 * schema up one version at a time.
 */
package com.brivelix.yuehome.database;

import androidx.room.RoomDatabase;

import unnamed.AppMetaDao;
import unnamed.CartDao;
import unnamed.DaoHolder;
import unnamed.RequestData;
import unnamed.SchemaMigration;
import unnamed.TenantRecordDao;
import unnamed.UpsertHolder;

public abstract class AppDataBase
extends RoomDatabase {
    /**
     * Being volatile, a write to this field by one thread is seen by reads on any other thread.
     */
    public static volatile AppDataBase instance;
    /**
     * Each migration goes up exactly one version, so in this order the six carry a schema from
     * version 1 to version 7.
     */
    public static final SchemaMigration MIGRATION_1_2 = new SchemaMigration(1, 2, 0);
    public static final SchemaMigration MIGRATION_2_3 = new SchemaMigration(2, 3, 1);
    public static final SchemaMigration MIGRATION_3_4 = new SchemaMigration(3, 4, 2);
    public static final SchemaMigration MIGRATION_4_5 = new SchemaMigration(4, 5, 3);
    public static final SchemaMigration MIGRATION_5_6 = new SchemaMigration(5, 6, 4);
    public static final SchemaMigration MIGRATION_6_7 = new SchemaMigration(6, 7, 5);
    public static final Object LOCK = new Object();

    public abstract AppMetaDao getAppMetaDao();

    public abstract RequestData getTenantRecordDao();

    public abstract CartDao getHomeFeedRemoteKeyDao();

    public abstract TenantRecordDao getHomeKingKongDao();

    public abstract DaoHolder getHomeBannerDao();

    public abstract UpsertHolder getHomeFeedDao();
}
