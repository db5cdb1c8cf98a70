/*
 * TenantEvent that carries one message string and is equal to another exactly when the messages
 * match.
 */
package unnamed;

public final class ShowMessage implements TenantEvent {
    public final String message;

    public ShowMessage(String str) {
        super();
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean flag;
        if(this == obj) {
            flag = true;
        } else
        if(!(obj instanceof ShowMessage)) {
            flag = false;
        } else
        if(!ObjectUtils.areEqual(message, ((ShowMessage)obj).message)) {
            flag = false;
        } else
        {
            flag = true;
        }
        return flag;
    }

    @Override
    public final int hashCode() {
        // message.hashCode is called directly, so hashing needs a non-null message.
        return message.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as ShowMessage(message=...).
        StringBuilder stringbuilder = new StringBuilder("ShowMessage(message=");
        stringbuilder.append(message);
        stringbuilder.append(')');
        return stringbuilder.toString();
    }
}
