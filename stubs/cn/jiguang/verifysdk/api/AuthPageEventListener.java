// Stand-in for the one-click login SDK (JVerify): events of the authorization page.
package cn.jiguang.verifysdk.api;

public interface AuthPageEventListener {
    void onEvent(int code, String content);
}
