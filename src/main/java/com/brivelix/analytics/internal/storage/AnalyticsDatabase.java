package com.brivelix.analytics.internal.storage;

import androidx.room.RoomDatabase;

import unnamed.AnalyticsEventDao;

/**
 * The analytics pipeline's Room database (brivelix_analytics.db): the event queue and its state.
 * Room builds AnalyticsDatabase_Impl beside it.
 */
public abstract class AnalyticsDatabase extends RoomDatabase {
    public abstract AnalyticsEventDao eventDao();
}
