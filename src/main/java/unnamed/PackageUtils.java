package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Package manager lookups. */
public final class PackageUtils {
    private PackageUtils() {
    }

    /** The installed package's info with the given flags; throws when the package is not installed. */
    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
