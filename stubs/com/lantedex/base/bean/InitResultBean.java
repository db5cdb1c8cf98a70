// Stand-in for the UBiX (UMT) ad SDK's init/load result.
package com.lantedex.base.bean;

import com.lantedex.api.bean.AdnErrorInfo;

import java.util.List;

public class InitResultBean {
    public String code;
    public String msg;
    public List<AdnErrorInfo> adnErrorList;

    public InitResultBean(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
