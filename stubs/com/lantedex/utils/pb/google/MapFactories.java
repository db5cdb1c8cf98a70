// Stand-in for the protobuf-nano runtime bundled in the UBiX (UMT) ad SDK: how map fields are created.
package com.lantedex.utils.pb.google;

import java.util.HashMap;
import java.util.Map;

public final class MapFactories {

    public interface MapFactory {
        <K, V> Map<K, V> forMap(Map<K, V> oldMap);
    }

    private static final MapFactory DEFAULT = new MapFactory() {
        @Override
        public <K, V> Map<K, V> forMap(Map<K, V> oldMap) {
            return oldMap == null ? new HashMap<>() : oldMap;
        }
    };

    private MapFactories() {
    }

    public static MapFactory getMapFactory() {
        return DEFAULT;
    }
}
