package unnamed;

public final class PathParameter extends MatrixAttributes {
    public PathData pathValue;

    @Override
    public final String getKeyName() {
        // The key name is always "path". pathValue stays null until it is assigned.
        return "path";
    }
}
