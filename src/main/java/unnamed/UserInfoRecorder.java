/*
 * Runnable that first makes a reflective r.a call on the manager. Only when that call returns true
 * does it pass the user info through two more reflective calls and then, if asked, call
 * manager.b().
 */
package unnamed;

import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.r;

public final class UserInfoRecorder implements Runnable {
    public final r manager;
    public final UserInfoBean userInfo;
    public final boolean closeAfter;

    public UserInfoRecorder(r manager, UserInfoBean userInfo, boolean closeAfter) {
        this.manager = manager;
        this.userInfo = userInfo;
        this.closeAfter = closeAfter;
    }

    @Override
    public final void run() {
        if ((Boolean) LibraryLambdas.callWithTypes(r.class, "a", new Class[]{r.class}, null, this.manager)) {
            try {
                if (this.userInfo != null) {
                    // The bean calls run only for a non-null userInfo, and the last one passes
                    // false as its boolean.
                    LibraryLambdas.callWithTypes(r.class, "a", new Class[]{UserInfoBean.class}, null, this.userInfo);
                    al.c("[UserInfo] Record user info.");
                    LibraryLambdas.callWithTypes(r.class, "a", new Class[]{r.class, UserInfoBean.class, boolean.class}, null, this.manager, this.userInfo, false);
                }
                // closeAfter triggers b() even when userInfo is null.
                if (this.closeAfter) {
                    this.manager.b();
                }
            } catch (Throwable th) {
                // Anything thrown inside the block is caught; its stack trace is printed only when
                // al.a returns false.
                if (!al.a(th)) {
                    th.printStackTrace();
                }
            }
        }
    }
}
