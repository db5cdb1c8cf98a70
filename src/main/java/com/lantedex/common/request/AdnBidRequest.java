package com.lantedex.common.request;

import com.lantedex.api.nano.ADPC;
import com.lantedex.uadx.bean.AdnAdRequest;

/**
 * One bid request to a network (ADN); it carries the same slot, network and request parts as an
 * ad request.
 */
public class AdnBidRequest {
    public ADPC adpc;
    public AdnAdRequest.SlotEntry slotEntry;
    public AdnAdRequest.AdnConfig adnConfig;
    public AdnAdRequest.Params params;
}
