package com.lantedex.api.bean;

import java.util.Map;

/**
 * One ad source's entry in bidding feedback, as returned by getSuccBean and getFailBean.
 */
public interface CommonFeedBackBean {

    /**
     * 返回ADN id 用来判断是哪一个广告源
     *
     * @return ADN id
     */
    long getAdnId();

    /**
     * 返回反馈的价格
     *
     * @return 平台中返回的价格
     */
    long getPrice();

    /**
     * 返回扩展字段的集合
     *
     * @return map
     */
    Map<String, Object> getExtraMap();

    /**
     * 返回广告源平台
     */
    String getAdSource();

    /**
     * 返回广告title
     */
    String getAdTitle();
}
