/*
 * Lookup table from ItemType ordinal to switch case number, built once at class load: ordinals 7,
 * 0, 8 and 9 map to cases 1 to 4, and every other ordinal stays 0.
 */
package unnamed;

public abstract class ItemTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ItemType;

    static {
        int[] map = new int[ItemType.values().length];
        try {
            map[7] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[8] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[9] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ItemType = map;
    }
}
