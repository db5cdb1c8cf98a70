package unnamed;

import android.content.Context;

/**
 * Makes its one instance on the first get, from the context given then; later gets return it.
 * Kind 5 holds the OAID helper.
 */
public final class SingletonHolder {
    public final int kind;
    private volatile Object instance;

    public SingletonHolder(int kind) {
        this.kind = kind;
    }

    public final Object get(Context context) {
        Object result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = new OaidHelper(context.getApplicationContext());
                    instance = result;
                }
            }
        }
        return result;
    }
}
