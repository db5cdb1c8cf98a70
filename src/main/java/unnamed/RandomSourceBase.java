package unnamed;

import kotlin.random.Random;

/** A kotlin.random.Random source; RandomIntSource hands its draws to a java.util.Random. */
public abstract class RandomSourceBase extends Random {
    public RandomSourceBase(int unused) {
    }
}
