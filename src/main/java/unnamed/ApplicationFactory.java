/*
 * A Kotlin function reference to the WalletViewModel constructor, usable as a one-argument
 * function that builds the view model from the Application it is given.
 */
package unnamed;

import android.app.Application;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ApplicationFactory extends FunctionReferenceImpl implements Function1 {
    public static final ApplicationFactory INSTANCE = new ApplicationFactory(1, WalletViewModel.class, "<init>", "<init>(Landroid/app/Application;)V", 0);

    public ApplicationFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        Application application = (Application) obj;
        // The getClass call fails with NullPointerException right away when the argument is null,
        // before the constructor runs.
        application.getClass();
        return new WalletViewModel(application);
    }
}
