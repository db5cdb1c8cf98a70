/*
 * Immutable message with importance and tone levels, compared and hashed on all three fields.
 */
package unnamed;

public final class UiMessage {
    public final CharSequence message;
    public final MessageLevel importance;
    public final StatusLevel tone;

    public UiMessage(CharSequence charSequence, MessageLevel messageType, StatusLevel statusLevel) {
        this.message = charSequence;
        this.importance = messageType;
        this.tone = statusLevel;
    }

    public static UiMessage withHighImportance(UiMessage uiMessage,
                                               int i) {
        CharSequence charSequence = uiMessage.message;
        StatusLevel statusLevel;
        // Only bit 4 of i is read: set keeps the original tone, clear forces ERROR, and importance
        // always becomes HIGH; so i = 4 keeps the tone and i = 0 gives ERROR.
        if ((i & 4) != 0) {
            statusLevel = uiMessage.tone;
        } else {
            statusLevel = StatusLevel.ERROR;
        }
        return new UiMessage(charSequence, MessageLevel.HIGH, statusLevel);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (this != obj) {
            if (obj instanceof UiMessage) {
                UiMessage statusMessageApply = (UiMessage) obj;
                if (this.message.equals(statusMessageApply.message)
                        && this.importance == statusMessageApply.importance
                        && this.tone == statusMessageApply.tone) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Combines as (message hash times 31 plus importance hash) times 31 plus tone hash: hashes
        // 1, 2 and 3 give 1026, built from the same fields equals compares.
        int iHashCode = this.message.hashCode() * 31;
        return this.tone.hashCode()
                + ((this.importance.hashCode() + iHashCode) * 31);
    }

    @Override
    public final String toString() {
        return "UiMessage(message=" + this.message + ", importance=" + this.importance + ", "
                + "tone=" + this.tone + ")";
    }
}
