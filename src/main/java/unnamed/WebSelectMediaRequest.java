/*
 * Immutable set of six media-picker options, with equals, hashCode and toString based on all of
 * them.
 */
package unnamed;

public final class WebSelectMediaRequest {
    public final int chooseMode;
    public final int mode;
    public final boolean isGif;
    public final int maxSelectNum;
    public final boolean crop;
    public final boolean compress;

    /**
     * Parameter order puts maxSelectNum before isGif, while field, equality, hash and text order
     * put isGif first, so callers must follow the parameter list: (1, 2, 9, false, true, false)
     * means maxSelectNum 9 and isGif false.
     */
    public WebSelectMediaRequest(int chooseMode, int mode, int maxSelectNum, boolean isGif, boolean crop, boolean compress) {
        this.chooseMode = chooseMode;
        this.mode = mode;
        this.isGif = isGif;
        this.maxSelectNum = maxSelectNum;
        this.crop = crop;
        this.compress = compress;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebSelectMediaRequest)) {
            return false;
        }
        WebSelectMediaRequest webSelectMediaRequest = (WebSelectMediaRequest) other;
        // A difference in any one of the six fields makes the two requests unequal.
        if (this.chooseMode != webSelectMediaRequest.chooseMode || this.mode != webSelectMediaRequest.mode || this.isGif != webSelectMediaRequest.isGif || this.maxSelectNum != webSelectMediaRequest.maxSelectNum || this.crop != webSelectMediaRequest.crop || this.compress != webSelectMediaRequest.compress) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in field order (chooseMode, mode, isGif, maxSelectNum, crop, compress) with
     * multiplier 31, and adds compress last without a further multiply.
     */
    public final int hashCode() {
        int result = Integer.hashCode(this.chooseMode) * 31;
        result = HashUtils.hashBoolean(HashUtils.hashInt(this.mode, result, 31), 31, this.isGif);
        result = HashUtils.hashBoolean(HashUtils.hashInt(this.maxSelectNum, result, 31), 31, this.crop);
        return Boolean.hashCode(this.compress) + result;
    }

    public final String toString() {
        // Text follows field order, so the example above prints isGif=false before maxSelectNum=9.
        return StringBuilderUtils.startWithInts(this.chooseMode, this.mode, "WebSelectMediaRequest(chooseMode=", ", mode=", ", isGif=").append(this.isGif)
                .append(", maxSelectNum=").append(this.maxSelectNum).append(", crop=").append(this.crop).append(", compress=").append(this.compress)
                .append(")").toString();
    }
}
