// Stand-in for the UBiX (UMT) ad SDK's stack trace text of a throwable (error details of a failed load/init).
package com.lantedex.utils.tracking;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class StackTraces {
    private StackTraces() {
    }

    public static String format(Throwable throwable) {
        StringWriter out = new StringWriter();
        throwable.printStackTrace(new PrintWriter(out));
        return out.toString();
    }

    public static String getStackTrace(Throwable throwable) {
        return format(throwable);
    }
}
