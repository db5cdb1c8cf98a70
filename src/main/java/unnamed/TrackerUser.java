/*
 * Value type for a tracker user identified only by a nullable userId. equals and hashCode use that
 * id alone, and toString always prints nickname=null.
 */
package unnamed;

public final class TrackerUser {
    public final String userId;

    public TrackerUser(String userId) {
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TrackerUser) {
                TrackerUser that = (TrackerUser) obj;
                if (ObjectUtils.equal(this.userId, that.userId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A null id hashes to 0; otherwise the result is the id's hash times 31, e.g. "a" with
        // hash 97 gives 3007.
        return (userId == null ? 0 : userId.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return StringHelper.concatThree("TrackerUser(userId=", userId, ", nickname=null)");
    }
}
