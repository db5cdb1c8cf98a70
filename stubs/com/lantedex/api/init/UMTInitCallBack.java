// Stand-in for the UBiX (UMT) ad SDK's init callback.
package com.lantedex.api.init;

public interface UMTInitCallBack {
    void onSucc();

    void onFail(int code, String msg);
}
