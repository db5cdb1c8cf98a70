/*
 * A coroutine body that saves one payment record to the CashoutManager's SharedPreferences. It
 * writes three entries whose keys are built from a shared prefix: the token, the amount and the
 * payment channel. create copies the captured values into a new instance for each run, and invoke
 * starts that copy.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class SavePaymentAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CashoutManager store;
    public final String prefix;
    public final String token;
    public final long amount;
    public final Payment payment;

    public SavePaymentAction(CashoutManager cashoutManager, String prefix, String token, long amount, Payment payment, Continuation completion) {
        super(2, completion);
        this.store = cashoutManager;
        this.prefix = prefix;
        this.token = token;
        this.amount = amount;
        this.payment = payment;
    }

    /**
     * value is ignored. The new instance gets the same store, prefix, token, amount and payment,
     * with only the completion changed.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        long amount = this.amount;
        Payment payment = this.payment;
        return new SavePaymentAction(this.store, this.prefix, this.token, amount, payment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call runs a fresh copy, so this instance's state is never advanced. invoke returns
        // Unit whatever invokeSuspend returns.
        SavePaymentAction copy = (SavePaymentAction) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        // All three puts go into one editor, so they are saved together by the single commit
        // below.
        SharedPreferences.Editor editor = this.store.prefs.edit();
        String prefix = this.prefix;
        // commit writes synchronously and returns whether the save succeeded. The keys join the
        // prefix with ":key", ":amount" and ":channel", so two records with different prefixes do
        // not collide.
        if (editor.putString(StringHelper.concatTwo(prefix, ":key"), this.token).putLong(StringHelper.concatTwo(prefix, ":amount"), this.amount).putString(StringHelper.concatTwo(prefix, ":channel"), this.payment.channel).commit()) {
            return Unit.INSTANCE;
        }
        AdAdapterSupplier.failState("Check failed.");
        return null;
    }
}
