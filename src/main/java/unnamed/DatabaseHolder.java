package unnamed;

import com.brivelix.yuehome.database.AppDataBase;

/** The app's database, as the SDK init stage opened it. */
public final class DatabaseHolder {
    public static AppDataBase getDatabase() {
        return AppDataBase.instance;
    }
}
