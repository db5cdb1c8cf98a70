/*
 * Function reference that lets a Boolean-taking Function1 call applySettings on the
 * TobidPrivacyController it was built with. The generic invoke unboxes its argument and returns
 * Unit.
 */
package com.brivelix.yuehome.ad.tobid;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

final /* synthetic */ class TobidPrivacyController$start$1 extends FunctionReferenceImpl implements Function1 {
    public TobidPrivacyController$start$1(Object obj) {
        super(1, obj, TobidPrivacyController.class, "applySettings", "applySettings(Z)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // Throws ClassCastException if the argument is not a Boolean, and NullPointerException on
        // unboxing if it is null.
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean z) {
        ((TobidPrivacyController) this.receiver).applySettings(z);
    }
}
