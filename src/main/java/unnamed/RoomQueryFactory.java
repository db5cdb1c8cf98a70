/*
 * Supplies one of two tasks, chosen by kind, for a home cache key and tab. Kind 0 checks whether
 * the tab has seen the key's current version; any other kind builds a paging source over that
 * tab's feed rows.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;

import kotlin.jvm.functions.Function0;

public final class RoomQueryFactory implements Function0 {
    public final int kind;
    public final HomeRepository cache;
    public final String key;
    public final HomeTabKey entry;

    public RoomQueryFactory(HomeRepository homeRepository, String key, HomeTabKey homeTabKey, int kind) {
        this.kind = kind;
        this.cache = homeRepository;
        this.key = key;
        this.entry = homeTabKey;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                HomeRepository homeRepository = this.cache;
                String cacheKey = this.key;
                String tabKey = this.entry.key;
                // The lock makes reading the version and recording it a single step against other
                // users of the same repository.
                synchronized (homeRepository.lock) {
                    Long version = (Long) homeRepository.keyVersions.get(cacheKey);
                    if (version == null) {
                        // An unknown cache key counts as unchanged.
                        return Boolean.FALSE;
                    }
                    long versionValue = version.longValue();
                    StringBuilder sb = new StringBuilder();
                    sb.append(cacheKey);
                    sb.append('|');
                    sb.append(tabKey);
                    String entryKey = sb.toString();
                    Long seen = (Long) homeRepository.entryCache.get(entryKey);
                    boolean changed = false;
                    // Returns true once per new version. With version 3 for "home" and nothing
                    // stored under "home|rec", 3 is stored and true is returned; the next call
                    // finds 3 and returns false.
                    if (seen == null || seen.longValue() != versionValue) {
                        homeRepository.entryCache.put(entryKey, version);
                        changed = true;
                    }
                    return Boolean.valueOf(changed);
                }
            }
            default: {
                DaoHolder homeFeedDao = this.cache.localSource.db.getHomeBannerDao();
                String cacheKey = this.key;
                String tabKey = this.entry.key;
                tabKey.getClass();
                // Rows come back in sort_index order; the query object is built from both keys,
                // matching the two placeholders.
                RoomRawQuery query = new RoomRawQuery("SELECT * FROM home_feed WHERE cache_key = ? AND tab_key = ? ORDER BY sort_index ASC",
                        new HomeFeedQuery(cacheKey, tabKey, 4));
                RoomDatabase database = homeFeedDao.roomDatabase;
                // The table list is handed to the paging source together with the dao and its
                // database.
                String[] tables = {"home_feed"};
                return new RawQueryPagingSource(query, homeFeedDao, database, tables);
            }
        }
    }
}
