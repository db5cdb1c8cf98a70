package com.lantedex.api.custom;

import com.lantedex.api.nano.ADPC;

/**
 * 广告素材读取器。
 *
 * @param <T> 广告素材类型
 */
public interface MaterialReader<T> {

    /**
     * @param sourceObj 广告素材对象
     * @param adpc      下发策略的配置
     */
    String read(T sourceObj, ADPC adpc);

}
