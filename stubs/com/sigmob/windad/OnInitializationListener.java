// Stand-in for the Sigmob ad SDK: the result of its init.
package com.sigmob.windad;

public interface OnInitializationListener {
    void onInitializationSuccess();

    void onInitializationFail(String error);
}
