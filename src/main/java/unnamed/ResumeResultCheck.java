package unnamed;

/** A coroutine step's check of the result it resumes with: a failure is thrown. */
public final class ResumeResultCheck {
    private ResumeResultCheck() {
    }

    public static void v(Object result) {
        ResultUtils.throwOnFailure(result);
    }
}
