/*
 * Chooses the list of proxies to try for a connection to an address, and does so once in the
 * constructor. The selection is bracketed by the call's event listener with proxySelectStart and
 * proxySelectEnd. hasNext then reports whether any proxy or failed route remains.
 */
package unnamed;

import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Address;
import okhttp3.HttpUrl;

public final class RouteSelector {
    public final Address address;
    public final ConnectionTransmitter transmitter;
    public final HttpCallState call;
    public final boolean forWebSocket;
    public List proxies;
    public List initialProxies;
    public final ArrayList failedRoutes;
    public int nextProxyIndex;

    public RouteSelector(Address address, ConnectionTransmitter transmitter, HttpCallState call, boolean forWebSocket) {
        super();
        this.address = address;
        this.transmitter = transmitter;
        this.call = call;
        this.forWebSocket = forWebSocket;
        // Both lists start as the shared empty list, so neither is null before selection; only
        // proxies is replaced afterwards.
        this.initialProxies = this.proxies = EmptyLists.EMPTY;
        this.failedRoutes = new ArrayList();
        HttpUrl url = this.address.url();
        Proxy proxy = this.address.proxy();
        this.call.eventListener.proxySelectStart(this.call, url);
        List list;
        // The explicit proxy on the address wins. A URI without a host, or a selector result that
        // is null or empty, falls back to a single direct NO_PROXY entry.
        if (proxy != null) {
            list = SingletonLists.singletonList(proxy);
        } else {
            URI uri = url.uri();
            if (uri.getHost() == null) {
                list = ProxyLists.arrayOf(new Proxy[]{Proxy.NO_PROXY});
            } else {
                List<Proxy> selected = this.address.proxySelector().select(uri);
                if (selected != null && !selected.isEmpty()) {
                    list = ProxyLists.copyOf(selected);
                } else {
                    list = ProxyLists.arrayOf(new Proxy[]{Proxy.NO_PROXY});
                }
            }
        }
        this.proxies = list;
        this.nextProxyIndex = 0;
        this.call.eventListener.proxySelectEnd(this.call, url, this.proxies);
    }

    public final boolean hasNext() {
        // Example: two proxies with nextProxyIndex at 2 and no failed routes gives false, while
        // one recorded failed route makes it true.
        return this.nextProxyIndex < this.proxies.size() || !this.failedRoutes.isEmpty();
    }

}
