/*
 * Static lookup from font-weight strings to integers. The keywords normal and bold give 400 and
 * 700, and the nine numeric strings from 100 to 900 give their own values. Bolder and lighter give
 * 1 and -1 rather than an absolute weight, and any other key returns null.
 */
package unnamed;

import java.util.HashMap;

/**
 * 字体粗瘦
 */
public abstract class FontWeights {

    public static final HashMap<String, Integer> weightsByName = new HashMap<>(13);
    static {
        weightsByName.put("normal", Integer.valueOf(400));
        weightsByName.put("bold", Integer.valueOf(700));
        weightsByName.put("bolder", Integer.valueOf(1));
        weightsByName.put("lighter", Integer.valueOf(-1));
        weightsByName.put("100", Integer.valueOf(100));
        weightsByName.put("200", Integer.valueOf(200));
        weightsByName.put("300", Integer.valueOf(300));
        weightsByName.put("400", Integer.valueOf(400));
        weightsByName.put("500", Integer.valueOf(500));
        weightsByName.put("600", Integer.valueOf(600));
        weightsByName.put("700", Integer.valueOf(700));
        weightsByName.put("800", Integer.valueOf(800));
        weightsByName.put("900", Integer.valueOf(900));
    }

}
