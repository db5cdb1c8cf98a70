// Stand-in for the one-click login SDK (JVerify): loginAuth result (code 6000 carries the token).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
