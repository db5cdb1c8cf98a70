/*
 * Supplies, on each invoke, a newly built object tied to the shared AppDataBase_Impl. Which of
 * five classes is built depends on the type fixed at construction.
 */
package unnamed;

import com.brivelix.yuehome.database.AppDataBase_Impl;

import kotlin.jvm.functions.Function0;

public final class DatabaseProviderFunction implements Function0 {
    public final int type;
    public final AppDataBase_Impl database;

    public DatabaseProviderFunction(AppDataBase_Impl appDataBase_Impl, int i) {
        this.type = i;
        this.database = appDataBase_Impl;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        AppDataBase_Impl database = this.database;
        switch (i) {
            case 0:
                int id = AppDataBase_Impl.DEFAULT_FLAGS;
                return new DaoHolder(database);
            case 1:
                int id2 = AppDataBase_Impl.DEFAULT_FLAGS;
                return new UpsertHolder(database);
            case 2:
                int id3 = AppDataBase_Impl.DEFAULT_FLAGS;
                return new CartDao(database);
            case 3:
                int id4 = AppDataBase_Impl.DEFAULT_FLAGS;
                return new TenantRecordDao_Impl(database);
            // Every type other than 0 to 3 produces a RequestData.
            default:
                int id5 = AppDataBase_Impl.DEFAULT_FLAGS;
                return new RequestData(database);
        }
    }
}
