/*
 * Attribute set whose tag name is "path", carrying a mutable path value.
 */
package unnamed;

public final class PathParameter extends MatrixAttributes {
    public PathHolder pathValue;

    @Override
    public final String getTagName() {
        return "path";
    }
}
