// Stand-in for the UBiX (UMT) ad SDK's init/load result.
package com.lantedex.base.bean;

import com.lantedex.api.bean.AdnErrorInfo;
import com.lantedex.constant.ErrorConstant;

import java.util.List;

public class InitResultBean {
    public String code;
    public String msg;
    public List<AdnErrorInfo> adnErrorList;
    public String adnCode;
    public String adnMsg;

    public InitResultBean(ErrorConstant error) {
        this(error.getCodeString(), error.getMsg());
    }

    public InitResultBean(String code, String msg, String adnCode, String adnMsg) {
        this(code, msg);
        this.adnCode = adnCode;
        this.adnMsg = adnMsg;
    }

    public InitResultBean(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
