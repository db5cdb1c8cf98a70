package unnamed;

import android.content.Context;

/** A vendor's OAID source: whether it serves this device, its name, and the read. */
public interface FallbackOaidProvider {
    OaidResult fetchOaid(Context context);

    String getName();

    boolean isSupported(Context context);
}
