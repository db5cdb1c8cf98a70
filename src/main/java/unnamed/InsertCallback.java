/*
 * Function1 invoked with an SQLiteConnection. It inserts the rows list through one of owner's
 * insert adapters, chosen by mode, and returns Unit. The same rows and owner are used whatever the
 * mode.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class InsertCallback implements Function1 {
    public final int mode;
    public final DaoHolder owner;
    public final List rows;

    public InsertCallback(DaoHolder owner, List rows, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.rows = rows;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        List rows = this.rows;
        DaoHolder owner = this.owner;
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        // Modes 0 to 3 pick c, d, e and f. Any other value, negatives included, falls through to
        // b.
        switch (mode) {
            case 0:
                // getClass throws NullPointerException on a null connection before any insert
                // runs.
                sQLiteConnection.getClass();
                owner.c.insert(sQLiteConnection, rows);
                return unit;
            case 1:
                sQLiteConnection.getClass();
                owner.d.insert(sQLiteConnection, rows);
                return unit;
            case 2:
                sQLiteConnection.getClass();
                owner.e.insert(sQLiteConnection, rows);
                return unit;
            case 3:
                sQLiteConnection.getClass();
                owner.f.insert(sQLiteConnection, rows);
                return unit;
            default:
                sQLiteConnection.getClass();
                owner.b.insert(sQLiteConnection, rows);
                return unit;
        }
    }
}
