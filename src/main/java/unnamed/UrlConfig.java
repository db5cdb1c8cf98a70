package unnamed;

import java.util.List;

/**
 * The common system url config of a tenant, parsed with Gson from the config's value: its items,
 * each with a url (the first is the tenant's H5 host).
 */
public record UrlConfig(List<UrlConfig.Item> items) {
    public record Item(String url) {
    }
}
