/*
 * Wraps the StateViewModel constructor as a one-argument Kotlin function reference, so code that
 * expects a Function1 can build a StateViewModel from an Application through the shared FACTORY
 * instance.
 */
package unnamed;

import android.app.Application;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ApplicationFactoryRef extends FunctionReferenceImpl implements Function1 {
    public static final ApplicationFactoryRef FACTORY = new ApplicationFactoryRef(1, StateViewModel.class, "<init>", "<init>(Landroid/app/Application;)V", 0);

    public ApplicationFactoryRef(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Application application = (Application) obj;
        // getClass() on the argument throws NullPointerException at once if invoke is passed null.
        application.getClass();
        return new StateViewModel(application);
    }
}
