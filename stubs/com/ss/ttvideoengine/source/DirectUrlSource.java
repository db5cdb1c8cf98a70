// Stand-in for the TTVideoEngine video player: a source made of direct URLs.
package com.ss.ttvideoengine.source;

import java.util.ArrayList;
import java.util.List;

public class DirectUrlSource {
    private final List<UrlItem> items;

    DirectUrlSource(List<UrlItem> items) {
        this.items = items;
    }

    public String firstUrl() {
        return items.isEmpty() ? null : items.get(0).url;
    }

    public static class Builder {
        private final List<UrlItem> items = new ArrayList<>();

        public Builder addItem(UrlItem item) {
            items.add(item);
            return this;
        }

        public DirectUrlSource build() {
            return new DirectUrlSource(new ArrayList<>(items));
        }
    }

    public static class UrlItem {
        public final String url;
        public final String cacheKey;

        UrlItem(String url, String cacheKey) {
            this.url = url;
            this.cacheKey = cacheKey;
        }

        public static class Builder {
            private String url;
            private String cacheKey;

            public Builder setUrl(String url) {
                this.url = url;
                return this;
            }

            public Builder setCacheKey(String cacheKey) {
                this.cacheKey = cacheKey;
                return this;
            }

            public UrlItem build() {
                return new UrlItem(url, cacheKey);
            }
        }
    }
}
