/*
 * The BindState value for a login that still needs a phone number bound, carrying the WeChat code
 * it came from. Equality, hashing and text form all use that code alone.
 */
package unnamed;

public final class NeedBindMobile implements BindState {
    public final String wechatCode;

    public NeedBindMobile(String wechatCode) {
        // getClass is called only to throw NullPointerException at once for a null code.
        wechatCode.getClass();
        this.wechatCode = wechatCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NeedBindMobile)) {
            return false;
        }
        NeedBindMobile that = (NeedBindMobile) other;
        if (!ObjectUtils.areEqual(this.wechatCode, that.wechatCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects that are equal share one code and so share this hash.
        return this.wechatCode.hashCode();
    }

    @Override
    public final String toString() {
        return StringHelper.concatThree("NeedBindMobile(wechatCode=", this.wechatCode, ")");
    }
}
