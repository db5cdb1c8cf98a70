/*
 * Immutable title and keyword pair compared by value. The constructor rejects a null for either
 * string through getClass, so equals and hashCode can use both without null checks.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class LifeSearchKeyword {
    public final String title;
    public final String keyword;

    public LifeSearchKeyword(String title, String keyword) {
        title.getClass();
        keyword.getClass();
        this.title = title;
        this.keyword = keyword;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LifeSearchKeyword)) {
            return false;
        }
        LifeSearchKeyword lifeSearchKeyword = (LifeSearchKeyword) obj;
        if (!Intrinsics.areEqual(this.title, lifeSearchKeyword.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keyword, lifeSearchKeyword.keyword)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes the title hash times 31 plus the keyword hash, so swapping the two strings
        // usually changes the result.
        return this.keyword.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return Strings.concat5("LifeSearchKeyword(title=", this.title, ", keyword=", this.keyword, ")");
    }
}
