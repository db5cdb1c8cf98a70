// Stand-in for the ToBid SDK's ad controller base: keeps the slot and the settings an ad is loaded with.
package com.velrilio.sdk.base;

import com.velrilio.sdk.WMAdFilter;
import com.velrilio.sdk.WMAdSourceStatusListener;
import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.mix.custom.IWMCustomMixedAdView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WMBaseAd {
    public static final class CustomGroup {
        public final Map<String, String> group = new HashMap<>();

        public void setGroup(Map<String, String> map) {
            group.clear();
            if (map != null) {
                group.putAll(map);
            }
        }
    }

    public static final class AdFilterHolder {
        public WMAdFilter filter;

        public void setFilter(WMAdFilter filter) {
            this.filter = filter;
        }
    }

    public static final class ListenerHolder<T> {
        public T listener;

        public void setListener(T listener) {
            this.listener = listener;
        }
    }

    public static final class ChannelFilter {
        public final Set<Integer> channelIds = new HashSet<>();

        public void setChannelIds(Set<Integer> ids) {
            channelIds.clear();
            if (ids != null) {
                channelIds.addAll(ids);
            }
        }
    }

    public static final class CustomMixAdController {
        public IWMCustomMixedAdView view;

        public void setCustomMixAdView(IWMCustomMixedAdView view) {
            this.view = view;
        }
    }

    public final CustomGroup mCustomGroup = new CustomGroup();
    public final AdFilterHolder mAdFilter = new AdFilterHolder();
    public final ListenerHolder<WMAutoAdLoadListener> mAutoAdLoadDispatcher = new ListenerHolder<>();
    public final ListenerHolder<WMAdSourceStatusListener> mAdSourceStatusDispatcher = new ListenerHolder<>();
    public final ChannelFilter mChannelFilter = new ChannelFilter();
    public final CustomMixAdController mCustomMixAdController = new CustomMixAdController();
    public WindMillAdRequest mAdSlot;
    /** The core's ad object the settings above were handed to. */
    public Object commonGroupTarget;

    public void initAdSlot(WindMillAdRequest request) {
        mAdSlot = request;
    }

    public void setCommonGroup(Object coreAd) {
        commonGroupTarget = coreAd;
    }

    public void destroy() {
        commonGroupTarget = null;
        mAutoAdLoadDispatcher.setListener(null);
        mAdSourceStatusDispatcher.setListener(null);
    }
}
