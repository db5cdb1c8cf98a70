package unnamed;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;

/**
 * The DAO of tenant_token_session: upserts a tenant's token session (one row per center user and
 * tenant).
 */
public final class CartDao {
    public final RoomDatabase database;
    public final EntityUpsertAdapter upsertAdapter;

    public CartDao(RoomDatabase database) {
        this.database = database;
        // SwitchInsertAdapter's kinds past 12 insert into tenant_token_session.
        this.upsertAdapter = new EntityUpsertAdapter(new SwitchInsertAdapter(13), new UpsertUpdateAdapter(2));
    }
}
