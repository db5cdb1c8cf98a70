package com.ft.sdk.garble.bean;

import java.util.HashMap;

/** What one finished network resource reports to RUM (set by the OkHttp tracing interceptor). */
public final class ResourceParams {
    public String url;
    public String resourceMethod;
    public int resourceStatus;
    public String resourceProtocol;
    public boolean enableResourceSize;
    public boolean forceNetworkError;
    public String requestErrorMsg;
    public String requestErrorStack;
    public HashMap property;
}
