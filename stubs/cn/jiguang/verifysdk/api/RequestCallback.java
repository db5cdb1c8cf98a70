// Stand-in for the one-click login SDK (JVerify): result callback of init and dismiss.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T content);
}
