/*
 * Function reference to the SmsLoginViewModel constructor: FACTORY takes an Application and builds
 * a new view model on every invoke.
 */
package unnamed;

import android.app.Application;

import kotlin.jvm.functions.Function1;

public final class SmsLoginViewModelFactory extends FunctionRef implements Function1 {
    public static final SmsLoginViewModelFactory FACTORY = new SmsLoginViewModelFactory(1, SmsLoginViewModel.class, "<init>", "<init>(Landroid/app/Application;)V", 0);

    public SmsLoginViewModelFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        // Any argument that is not an Application throws ClassCastException.
        Application application = (Application) o;
        return new SmsLoginViewModel(application);
    }
}
