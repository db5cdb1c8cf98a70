package com.lantedex.api.bean;

import java.util.Map;

/**
 * UMT 广告源的bidding 结果返回对象
 */
public interface BiddingFeedBackBean {
    /**
     * 返回反馈的失败bean
     * @return 返回的失败广告对象
     */
    CommonFeedBackBean getFailBean();

    /**
     * 返回反馈的成功bean
     *
     * @return CommonFeedBackBean返回的服务器广告请求实体类
     */
    CommonFeedBackBean getSuccBean();

    /**
     * 返回底价
     *
     * @return long
     */
    long getFloorPrice();

    /**
     * 返回竞败原因
     *
     * @return 竞败原因
     */
    int getLossType();

    /**
     * 返回扩展字段的集合
     *
     * @return map
     */
    Map<String, Object> getExtraMap();
}
