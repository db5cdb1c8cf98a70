// Stand-in for the ToBid host's update protocol: a version split into its parts.
package com.velrilio.sdk.release;

public final class SemanticVersion {
    public final int major;
    public final int minor;
    public final int revision;
    public final int buildNumber;
    public final String name;

    SemanticVersion(Builder b) {
        major = b.major;
        minor = b.minor;
        revision = b.revision;
        buildNumber = b.buildNumber;
        name = b.name;
    }

    public static final class Builder {
        public int major;
        public int minor;
        public int revision;
        public int buildNumber;
        public String name;

        public SemanticVersion build() {
            return new SemanticVersion(this);
        }
    }
}
