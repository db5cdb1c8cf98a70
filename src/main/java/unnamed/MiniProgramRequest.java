/*
 * Immutable request naming a mini program to open: a required user name and BuildChannel type,
 * plus optional path, extra data and transaction. equals, hashCode and toString each cover all
 * five fields, so two requests that differ only in transaction are distinct.
 */
package unnamed;

public final class MiniProgramRequest {
    public final String userName;
    public final String path;
    public final String extraData;
    public final BuildChannel type;
    public final String transaction;

    public MiniProgramRequest(String userName, String path, String extraData, BuildChannel type, String transaction) {
        // getClass() throws NullPointerException for a null userName or type; hashCode later calls
        // hashCode on both without a null check, while the other three fields may be null.
        userName.getClass();
        type.getClass();
        this.userName = userName;
        this.path = path;
        this.extraData = extraData;
        this.type = type;
        this.transaction = transaction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MiniProgramRequest) {
                MiniProgramRequest that = (MiniProgramRequest) obj;
                // type is compared with ==, by identity; the four strings go through
                // ObjectUtils.equal.
                if (ObjectUtils.equal(this.userName, that.userName)
                        && ObjectUtils.equal(this.path, that.path)
                        && ObjectUtils.equal(this.extraData, that.extraData)
                        && this.type == that.type
                        && ObjectUtils.equal(this.transaction, that.transaction)) {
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
        // Folds all five fields with multiplier 31, in the same order equals compares them. A null
        // path, extraData or transaction contributes 0.
        int result = this.userName.hashCode() * 31;
        String path = this.path;
        result = (result + (path == null ? 0 : path.hashCode())) * 31;
        String extraData = this.extraData;
        result = (result + (extraData != null ? extraData.hashCode() : 0)) * 31;
        result = (this.type.hashCode() + result) * 31;
        String transaction = this.transaction;
        // Worked example: with path, extraData and transaction all null, the result is
        // (userName.hashCode() * 29791 + type.hashCode()) * 31.
        return (transaction != null ? transaction.hashCode() : 0) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringHelper.newBuilderFour("MiniProgramRequest(userName=", this.userName, ", path=", this.path, ", extraData=");
        builder.append(this.extraData).append(", type=").append(this.type).append(", transaction=");
        return StringHelper.appendTwoStrings(builder, this.transaction, ")");
    }
}
