// Stand-in for the ToBid plugin loader: the description of one plugin package (type 0 core, 1 adapter).
package com.velrilio.sdk.release;

public class PluginPackage {
    public final String name;
    public final String version;
    public final String description;
    public final Integer type;

    public PluginPackage(String name, String version, String description, Integer type) {
        this.name = name;
        this.version = version;
        this.description = description;
        this.type = type;
    }
}
