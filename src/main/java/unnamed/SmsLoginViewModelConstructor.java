/*
 * A Kotlin function reference to SmsLoginViewModel's Application constructor. Invoking the shared
 * INSTANCE with an Application builds a new view model each time.
 */
package unnamed;

import android.app.Application;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SmsLoginViewModelConstructor extends FunctionReferenceImpl implements Function1 {
    public static final SmsLoginViewModelConstructor INSTANCE = new SmsLoginViewModelConstructor(1, SmsLoginViewModel.class, "<init>", "<init>(Landroid/app/Application;)V", 0);

    public SmsLoginViewModelConstructor(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        Application application = (Application) obj;
        // getClass() throws NullPointerException for a null argument before any view model is
        // created.
        application.getClass();
        return new SmsLoginViewModel(application);
    }
}
