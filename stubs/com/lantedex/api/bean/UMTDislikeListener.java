// Stand-in for the UBiX (UMT) ad SDK's dislike dialog listener.
package com.lantedex.api.bean;

public interface UMTDislikeListener {
    void onShow();
    void onSelected(int position, String value, int enforce);
    void onCancel();
}
