package unnamed;

import java.util.HashMap;

/**
 * 字体粗瘦
 */
public abstract class FontWeights {

    /**
     * Keys are matched exactly, so lookups are case-sensitive.
     */
    public static final HashMap<String, Integer> weightsByName = new HashMap<>(13);
    static {
        weightsByName.put("normal", Integer.valueOf(400));
        weightsByName.put("bold", Integer.valueOf(700));
        // "bolder" and "lighter" are stored as 1 and -1, not as absolute weights like 100–900.
        MapUtils.putTwoEntries(1, weightsByName, "bolder", -1, "lighter");
        MapUtils.putTwoEntries(100, weightsByName, "100", 200, "200");
        weightsByName.put("300", Integer.valueOf(300));
        weightsByName.put("400", Integer.valueOf(400));
        MapUtils.putTwoEntries(500, weightsByName, "500", 600, "600");
        weightsByName.put("700", Integer.valueOf(700));
        weightsByName.put("800", Integer.valueOf(800));
        weightsByName.put("900", Integer.valueOf(900));
    }

}
