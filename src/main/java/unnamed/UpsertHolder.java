package unnamed;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;

public final class UpsertHolder {
    public final RoomDatabase database;
    public final EntityUpsertAdapter upsertAdapter;

    public UpsertHolder(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Upsert tries the insert adapter first, then falls back to the update adapter when the
        // row already exists.
        this.upsertAdapter = new EntityUpsertAdapter(new SwitchInsertAdapter(10), new UpsertUpdateAdapter(1));
    }
}
