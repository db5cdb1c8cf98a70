/*
 * Immutable pair of ints, equal when both parts match and printed as first(second), e.g. 3(5).
 */
package unnamed;

// 整数对
public class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) { // 构造函数
        this.first = first;
        this.second = second;
    }

    @Override
    public final String toString() {
        return this.first + "(" + this.second + ')';
    }

    @Override
    public final int hashCode() {
        // XOR hash: (3,5) and (5,3) both give 6, and every (n,n) gives 0, so such pairs collide
        // even though equals tells them apart.
        return first ^ second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntPair) {
            IntPair intPair = (IntPair) obj;
            return this.first == intPair.first && this.second == intPair.second;
        } else return false;
    }
}
