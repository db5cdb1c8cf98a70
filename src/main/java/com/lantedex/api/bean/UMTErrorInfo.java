/*
 * Error result for callers: a code, message and request id plus per-source errors, built directly
 * or from an InitResultBean. Fields start as empty strings and an empty list, kept when an input
 * is missing.
 */
package com.lantedex.api.bean;

import com.lantedex.base.bean.AdnRequestInfo;
import com.lantedex.base.bean.InitResultBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UMTErrorInfo {
    private String code = "";
    private String msg = "";
    private String requestId = "";
    private List<AdnErrorInfo> adnErrorList = new CopyOnWriteArrayList<>();

    /**
     * The per-source list stays empty with this constructor.
     */
    public UMTErrorInfo(String code, String msg, String requestId) {
        this.code = code;
        this.msg = msg;
        this.requestId = requestId;
    }

    /**
     * A null requestInfo leaves requestId empty; a non-null adnErrorList is used as the same list
     * object, not a copy, so later changes to one show in the other.
     */
    public UMTErrorInfo(InitResultBean initResultBean, AdnRequestInfo requestInfo) {
        this.code = initResultBean.code;
        this.msg = initResultBean.msg;
        if (requestInfo != null) {
            this.requestId = requestInfo.requestId;
        }
        if (initResultBean.adnErrorList != null) {
            adnErrorList = initResultBean.adnErrorList;
        }
    }

    /**
     * Takes the request id directly, so it can be null here even though the field starts empty.
     */
    public UMTErrorInfo(InitResultBean initResultBean, String requestId) {
        this.code = initResultBean.code;
        this.msg = initResultBean.msg;
        this.requestId = requestId;
        if (initResultBean.adnErrorList != null) {
            adnErrorList = initResultBean.adnErrorList;
        }
    }

    /**
     * 各广告源对应的错误码、错误信息
     */
    public List<AdnErrorInfo> getAdnErrorList() {
        return adnErrorList;
    }

    /**
     * 获取返回code
     *
     * @return 错误码
     */
    public String getCode() {
        return code;
    }

    /**
     * 获取返回msg
     */
    public String getMsg() {
        return msg;
    }

    /**
     * 获取requestID
     */
    public String getRequestId() {
        return requestId;
    }

    @Override
    public String toString() {
        // Each source error becomes one line starting with a newline, so two entries give two
        // lines after adnErrorList=; with none, the list part is empty. Any exception while
        // building yields an empty string.
        try {
            StringBuilder adnErrorInfoList = new StringBuilder();
            for (AdnErrorInfo adnErrorInfo : adnErrorList) {
                adnErrorInfoList.append("\nadnName:").append(adnErrorInfo.getAdnName())
                        .append(" adnSlotId:").append(adnErrorInfo.getAdnSlotId())
                        .append(" adnId:").append(adnErrorInfo.getAdnId())
                        .append(" code:").append(adnErrorInfo.getCode())
                        .append(" msg:").append(adnErrorInfo.getMsg())
                ;
            }
            return "error info {" +
                    "code='" + code + '\'' +
                    ", msg='" + msg + '\'' +
                    ", requestId='" + requestId + '\'' +
                    ", adnErrorList=" + adnErrorInfoList.toString() +
                    '}';
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
