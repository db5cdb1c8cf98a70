package unnamed;

import java.util.Map;

/** Something that holds a map of values (a holder built from it keeps an unmodifiable copy). */
public interface MapSource {
    Map getValues();
}
