package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

/**
 * The DAO of the home page's cached sections: one insert adapter per table (banners, king-kong
 * entries, feature floors, tabs, feed items, the feed's remote keys and the sync records).
 */
public final class DaoHolder {
    public final RoomDatabase roomDatabase;
    public final EntityInsertAdapter b;
    public final EntityInsertAdapter c;
    public final EntityInsertAdapter d;
    public final EntityInsertAdapter e;
    public final EntityInsertAdapter f;
    public final EntityInsertAdapter remoteKeyAdapter;
    public final EntityInsertAdapter syncMetaAdapter;

    public DaoHolder(RoomDatabase roomDatabase) {
        this.roomDatabase = roomDatabase;
        this.b = new SwitchInsertAdapter(3);
        this.c = new SwitchInsertAdapter(4);
        this.d = new SwitchInsertAdapter(5);
        this.e = new SwitchInsertAdapter(6);
        this.f = new SwitchInsertAdapter(7);
        this.remoteKeyAdapter = new SwitchInsertAdapter(8);
        this.syncMetaAdapter = new SwitchInsertAdapter(9);
    }
}
