/*
 * Mutable record of one login attempt. It holds a fixed id, weak references to the originating
 * activity and the application, and the origin activity's class, along with fields that change as
 * login advances: stage, agreement flag, pending bind session id, an SMS login activity reference
 * and an awaiting job. It starts in LoginStage.STARTING with the other fields cleared. equals and
 * hashCode include the mutable fields, so both results change as the transaction advances.
 */
package unnamed;

import java.lang.ref.WeakReference;
import kotlinx.coroutines.Job;

public final class LoginTransaction {
    public final String id;
    /**
     * A weak reference does not keep the activity alive, so get() can return null once it has been
     * collected.
     */
    public final WeakReference originActivityRef;
    /**
     * The class is held strongly, so the origin type stays known after the weak reference clears.
     */
    public final Class originActivityClass;
    public final WeakReference applicationRef;
    public LoginStage stage;
    public boolean agreementAccepted;
    public String pendingBindSessionId;
    public WeakReference smsLoginActivityRef;
    public Job oneClickBindingPageAwaitJob;

    /**
     * id, both references and the class must be non-null because hashCode dereferences them
     * without checks.
     */
    public LoginTransaction(String id, WeakReference originActivityRef, Class originActivityClass, WeakReference applicationRef) {
        this.id = id;
        this.originActivityRef = originActivityRef;
        this.originActivityClass = originActivityClass;
        this.applicationRef = applicationRef;
        this.stage = LoginStage.STARTING;
        this.agreementAccepted = false;
        this.pendingBindSessionId = null;
        this.smsLoginActivityRef = null;
        this.oneClickBindingPageAwaitJob = null;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginTransaction)) {
            return false;
        }
        LoginTransaction loginTransaction = (LoginTransaction) other;
        // WeakReference does not override equals, so references compare by identity: two
        // transactions with separate WeakReference objects to the same activity are unequal.
        return ObjectUtils.areEqual(this.id, loginTransaction.id) && ObjectUtils.areEqual(this.originActivityRef, loginTransaction.originActivityRef) && ObjectUtils.areEqual(this.originActivityClass, loginTransaction.originActivityClass) && ObjectUtils.areEqual(this.applicationRef, loginTransaction.applicationRef) && this.stage == loginTransaction.stage && this.agreementAccepted == loginTransaction.agreementAccepted && ObjectUtils.areEqual(this.pendingBindSessionId, loginTransaction.pendingBindSessionId) && ObjectUtils.areEqual(this.smsLoginActivityRef, loginTransaction.smsLoginActivityRef) && ObjectUtils.areEqual(this.oneClickBindingPageAwaitJob, loginTransaction.oneClickBindingPageAwaitJob);
    }

    public int hashCode() {
        // The required fields and stage are folded with the 31 multiplier and then combined with
        // agreementAccepted; the optional fields that follow add 0 when null.
        int result = MiscUtils.hashCombineBoolean(((((((((this.id.hashCode() * 31) + this.originActivityRef.hashCode()) * 31) + this.originActivityClass.hashCode()) * 31) + this.applicationRef.hashCode()) * 31) + this.stage.hashCode()) * 31, 31, this.agreementAccepted);
        String sessionId = this.pendingBindSessionId;
        // Because mutable fields feed the hash, a transaction used as a hash key and then changed
        // may no longer be found under its new hash.
        int result2 = (result + (sessionId == null ? 0 : sessionId.hashCode())) * 31;
        WeakReference smsRef = this.smsLoginActivityRef;
        int result3 = (result2 + (smsRef == null ? 0 : smsRef.hashCode())) * 31;
        Job awaitJob = this.oneClickBindingPageAwaitJob;
        return result3 + (awaitJob != null ? awaitJob.hashCode() : 0);
    }

    public String toString() {
        String id = this.id;
        WeakReference originRef = this.originActivityRef;
        Class originClass = this.originActivityClass;
        WeakReference appRef = this.applicationRef;
        LoginStage loginStage = this.stage;
        boolean accepted = this.agreementAccepted;
        String sessionId = this.pendingBindSessionId;
        WeakReference smsRef = this.smsLoginActivityRef;
        Job awaitJob = this.oneClickBindingPageAwaitJob;
        // The WeakReference fields print in Object's default class@hash form, not as their
        // referents.
        StringBuilder builder = new StringBuilder("LoginTransaction(id=");
        builder.append(id);
        builder.append(", originActivityRef=");
        builder.append(originRef);
        builder.append(", originActivityClass=");
        builder.append(originClass);
        builder.append(", applicationRef=");
        builder.append(appRef);
        builder.append(", stage=");
        builder.append(loginStage);
        builder.append(", agreementAccepted=");
        builder.append(accepted);
        builder.append(", pendingBindSessionId=");
        builder.append(sessionId);
        builder.append(", smsLoginActivityRef=");
        builder.append(smsRef);
        builder.append(", oneClickBindingPageAwaitJob=");
        builder.append(awaitJob);
        builder.append(")");
        return builder.toString();
    }
}
