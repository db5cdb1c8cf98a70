package com.lantedex.network.kuaishou.util;

import com.kwad.sdk.api.model.KSAdInfoData;

import java.util.HashMap;
import java.util.Map;

/** Kuaishou position ids from the slot config, and the material record of a loaded ad. */
public final class KsPosIdResolver {
    private KsPosIdResolver() {
    }

    /** The slot's network slot id as a Kuaishou position id; 0 when it is not a number. */
    public static long resolve(String adnSlotId) {
        try {
            return Long.parseLong(adnSlotId.trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    /** The creative id and title of a loaded ad (empty when the ad gave no info). */
    public static Map<String, String> resolve(KSAdInfoData infoData) {
        Map<String, String> material = new HashMap<>();
        if (infoData != null) {
            material.put("creative_id", infoData.getCreativeId());
            material.put("title", infoData.getTitle());
        }
        return material;
    }
}
