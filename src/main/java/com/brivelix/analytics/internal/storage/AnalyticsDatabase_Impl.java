package com.brivelix.analytics.internal.storage;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import unnamed.AnalyticsEventDao;
import unnamed.AnalyticsOpenDelegate;
import unnamed.DispatchFunction3;

/**
 * The analytics database as Room opens it (Room.databaseBuilder finds it by this name): the
 * analytics_events and analytics_queue_state tables, schema by AnalyticsOpenDelegate.
 */
public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {
    public static final int classInitMarker = 0;

    private final Lazy eventDao = LazyKt.lazy(new DispatchFunction3(this, 1));

    @Override
    public final void clearAllTables() {
        this.performClear(false, new String[]{"analytics_events", "analytics_queue_state"});
    }

    @Override
    public final List createAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new LinkedHashMap(), new LinkedHashMap(), new String[]{"analytics_events", "analytics_queue_state"});
    }

    @Override
    public final RoomOpenDelegateMarker createOpenDelegate() {
        return new AnalyticsOpenDelegate(this);
    }

    /** Lets the open delegate start the invalidation tracker on each connection Room opens. */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    @Override
    public final Map getRequiredTypeConverterClasses() {
        LinkedHashMap map = new LinkedHashMap();
        map.put(Reflection.getOrCreateKotlinClass(AnalyticsEventDao.class), Collections.emptyList());
        return map;
    }

    @Override
    public final AnalyticsEventDao eventDao() {
        return (AnalyticsEventDao) this.eventDao.getValue();
    }
}
