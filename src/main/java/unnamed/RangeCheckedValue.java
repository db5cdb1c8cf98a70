/*
 * Holds a value with two levels, each of which must lie between 0 and 10 inclusive; any level
 * outside that range makes the constructor throw FormatException.
 */
package unnamed;

public final class RangeCheckedValue extends ValueHolder
{

    public final int leftLevel;
    public final int rightLevel;

    public RangeCheckedValue(int value, int leftLevel, int rightLevel) throws FormatException
    {
        super(value);
        if (leftLevel < 0 || leftLevel > 10 || rightLevel < 0 || rightLevel > 10) {
            throw FormatException.create();
        }
        this.leftLevel = leftLevel;
        this.rightLevel = rightLevel;
    }

}
