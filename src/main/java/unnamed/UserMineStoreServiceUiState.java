/*
 * An immutable set of six visibility flags, one for the store service block and five for manager
 * or supplement entries. Equality compares all six flags, and two states are equal only when every
 * flag matches. hashCode folds the flags in declaration order, and toString lists each flag by
 * name. Since every field is final and set once in the constructor, a changed state means building
 * a new instance.
 */
package unnamed;

public final class UserMineStoreServiceUiState {
    public final boolean visible;
    public final boolean storeManagerVisible;
    public final boolean productSupplementVisible;
    public final boolean branchManagerVisible;
    public final boolean bossManagerVisible;
    public final boolean supervisorManagerVisible;

    /**
     * Arguments go in declaration order, so a caller that swaps two booleans compiles but sets the
     * wrong flags.
     */
    public UserMineStoreServiceUiState(boolean visible, boolean storeManagerVisible, boolean productSupplementVisible, boolean branchManagerVisible, boolean bossManagerVisible, boolean supervisorManagerVisible) {
        this.visible = visible;
        this.storeManagerVisible = storeManagerVisible;
        this.productSupplementVisible = productSupplementVisible;
        this.branchManagerVisible = branchManagerVisible;
        this.bossManagerVisible = bossManagerVisible;
        this.supervisorManagerVisible = supervisorManagerVisible;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof UserMineStoreServiceUiState)) {
            return false;
        } else {
            UserMineStoreServiceUiState other = (UserMineStoreServiceUiState)o;
            // The flags are compared in declaration order, and the first mismatch returns false.
            if (this.visible != other.visible) {
                return false;
            } else if (this.storeManagerVisible != other.storeManagerVisible) {
                return false;
            } else if (this.productSupplementVisible != other.productSupplementVisible) {
                return false;
            } else if (this.branchManagerVisible != other.branchManagerVisible) {
                return false;
            } else if (this.bossManagerVisible != other.bossManagerVisible) {
                return false;
            } else {
                return this.supervisorManagerVisible == other.supervisorManagerVisible;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from the visible flag's hash times 31, using Boolean.hashCode (1231 for true,
        // 1237 for false). It then folds in the store manager, product supplement, branch manager
        // and boss manager flags through MiscUtils.hashCombineBoolean with multiplier 31.
        int combined = MiscUtils.hashCombineBoolean(MiscUtils.hashCombineBoolean(MiscUtils.hashCombineBoolean(MiscUtils.hashCombineBoolean(Boolean.hashCode(this.visible) * 31, 31, this.storeManagerVisible), 31, this.productSupplementVisible), 31, this.branchManagerVisible), 31, this.bossManagerVisible);
        // The supervisor flag's hash is added last, with no further multiply.
        return Boolean.hashCode(this.supervisorManagerVisible) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UserMineStoreServiceUiState(visible=");
        builder.append(visible);
        builder.append(", storeManagerVisible=");
        builder.append(storeManagerVisible);
        builder.append(", productSupplementVisible=");
        // By its arguments, this appends the product supplement flag, the branch manager label and
        // flag, and the boss manager label, so the boss flag appended next follows its label.
        StringHelper.appendBoolPairs(builder, productSupplementVisible, ", branchManagerVisible=", branchManagerVisible, ", bossManagerVisible=");
        builder.append(bossManagerVisible);
        builder.append(", supervisorManagerVisible=");
        builder.append(supervisorManagerVisible);
        builder.append(")");
        return builder.toString();
    }
}
