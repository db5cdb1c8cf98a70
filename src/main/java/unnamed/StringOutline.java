package unnamed;

/**
 * Small string joins.
 */
public final class StringOutline {

    private StringOutline() {
    }

    /** The prefix followed by the number, e.g. "错误码 " and 500 give "错误码 500". */
    public static String withNumber(int number, String prefix) {
        return prefix + number;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
