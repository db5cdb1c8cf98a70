// Stand-in for the obtara ad SDK's error report: the SDK's report receiver is absent, so an executed report
// is logged.
package com.obtara.sdk.encoded;

import android.util.Log;

public class RequestTask {
    private RequestError error;

    public RequestTask setError(RequestError error) {
        this.error = error;
        return this;
    }

    public void execute() {
        Log.w("obtara", "error report: " + error);
    }
}
