// Stand-in for the one-click login SDK (JVerify): lets a login-button listener go on with the login.
package cn.jiguang.verifysdk.api;

public interface JVerifyLoginBtClickCallback {
    void login();
}
