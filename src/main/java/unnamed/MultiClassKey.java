/*
 * Key made of up to three classes. equals requires the exact MultiClassKey class, compares first
 * and second with equals, and compares third through CommonUtils2.equalsNullSafe. A null
 * firstClass or secondClass in this instance makes equals throw. hashCode mixes all three with 31,
 * with a null third counting as 0. toString omits the third class.
 */
package unnamed;

public final class MultiClassKey {
    public Class firstClass;
    public Class secondClass;
    public Class thirdClass;

    public MultiClassKey() {
    }

    public MultiClassKey(Class first, Class second, Class third) {
        firstClass = first;
        secondClass = second;
        thirdClass = third;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MultiClassKey.class != o.getClass()) return false;
        final var other = (MultiClassKey) o;
        return firstClass.equals(other.firstClass)
                && secondClass.equals(other.secondClass)
                && CommonUtils2.equalsNullSafe(thirdClass, other.thirdClass);
    }

    @Override public final int hashCode() {
        return (firstClass.hashCode() * 31 + secondClass.hashCode()) * 31
                + (thirdClass != null ? thirdClass.hashCode() : 0);
    }

    @Override public final String toString() {
        return "MultiClassKey{" + "first=" + firstClass + ", second=" + secondClass + '}';
    }
}
