/*
 * Gson TypeToken subclass that captures List<? extends LifeOilPrice>, so the generic element type
 * survives erasure during deserialization.
 */
package unnamed;

import java.util.List;

public final class LifeOilPriceListToken extends com.google.gson.reflect.TypeToken<List<? extends LifeOilPrice>> {
}
