/*
 * Adapts the list page's openFeedbackDetail to a two-argument Kotlin function. invoke casts the
 * stored receiver to UserMineFeedbackListActivity and the arguments to MineFeedbackRecord and
 * Boolean. Arguments of other types throw ClassCastException.
 */
package unnamed;

import com.brivelix.user.impl.ui.activity.UserMineFeedbackListActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The feedback list's row callback, a reference to the list page's openFeedbackDetail(record,
 * evaluate).
 */
public final class OpenFeedbackDetailReference extends FunctionReferenceImpl implements Function2 {
    public final int kind;

    public OpenFeedbackDetailReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object record, Object evaluate) {
        ((UserMineFeedbackListActivity) this.receiver).openFeedbackDetail((MineFeedbackRecord) record, (Boolean) evaluate);
        // Function2 must return an object, and the call's own result is not passed on.
        return kotlin.Unit.INSTANCE;
    }
}
