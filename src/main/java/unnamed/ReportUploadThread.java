/*
 * Thread that, when run, passes code, message and payload to a static method of the reporter. mode
 * is always 4, so the check in run passes. Set the three fields before start.
 */
package unnamed;

public final class ReportUploadThread extends Thread {
    public int code;
    public byte[] payload;
    public String message;
    public final com.tencent.bugly.proguard.w reporter;
    public final int mode;

    public ReportUploadThread(com.tencent.bugly.proguard.w reporter) {
        this.reporter = reporter;
        mode = 4;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        if (mode != 4) {
            return;
        }
        com.tencent.bugly.proguard.w.a(this.reporter, this.code, this.message, this.payload, null);
    }

}
