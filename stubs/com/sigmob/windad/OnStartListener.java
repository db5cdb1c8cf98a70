// Stand-in for the Sigmob ad SDK: the result of its start after init.
package com.sigmob.windad;

public interface OnStartListener {
    void onStartSuccess();

    void onStartFail(String error);
}
