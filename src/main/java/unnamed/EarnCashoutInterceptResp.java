/*
 * JSON response model with an enabled flag plus title, content and button text, each bound by
 * JsonName and exposed read-only. equals, hashCode and toString cover all four fields and accept
 * null for each one.
 */
package unnamed;

public final class EarnCashoutInterceptResp {
    @JsonName("enabled")
    private final Boolean enabled = null;
    @JsonName("title")
    private final String title = null;
    @JsonName("content")
    private final String content = null;
    @JsonName("buttonText")
    private final String buttonText = null;

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getContent() {
        return this.content;
    }

    /**
     * A boxed Boolean that can be null, which callers must handle separately from false.
     */
    public final Boolean getEnabled() {
        return this.enabled;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EarnCashoutInterceptResp)) {
            return false;
        }
        EarnCashoutInterceptResp earnCashoutInterceptResp = (EarnCashoutInterceptResp) obj;
        return ObjectUtils.areEqual(this.enabled, earnCashoutInterceptResp.enabled) && ObjectUtils.areEqual(this.title, earnCashoutInterceptResp.title) && ObjectUtils.areEqual(this.content, earnCashoutInterceptResp.content) && ObjectUtils.areEqual(this.buttonText, earnCashoutInterceptResp.buttonText);
    }

    @Override
    public final int hashCode() {
        Boolean enabled = this.enabled;
        // Folds the fields with the multiplier 31 in the order enabled, title, content,
        // buttonText, counting null as 0; for example, all four null give 0.
        int hashCode = (enabled == null ? 0 : enabled.hashCode()) * 31;
        String title = this.title;
        int hashCode2 = (hashCode + (title == null ? 0 : title.hashCode())) * 31;
        String content = this.content;
        int hashCode3 = (hashCode2 + (content == null ? 0 : content.hashCode())) * 31;
        String buttonText = this.buttonText;
        return hashCode3 + (buttonText != null ? buttonText.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Boolean enabled = this.enabled;
        String title = this.title;
        String content = this.content;
        String buttonText = this.buttonText;
        StringBuilder sb = new StringBuilder("EarnCashoutInterceptResp(enabled=");
        sb.append(enabled);
        sb.append(", title=");
        sb.append(title);
        sb.append(", content=");
        // Appends content, the buttonText label and value, and the closing parenthesis, then
        // builds the string.
        return StringHelper.appendAndBuild(sb, content, ", buttonText=", buttonText, ")");
    }
}
