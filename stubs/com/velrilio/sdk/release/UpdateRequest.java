// Stand-in for the ToBid host's update protocol: the hot-update query the host posts.
package com.velrilio.sdk.release;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class UpdateRequest {
    public final String appPackage;
    public final String sdkPackage;
    public final String sdkVersion;
    public final String apiVersion;
    public final String innerCoreVersion;
    public final int innerCoreCode;
    public final String currentCoreVersion;
    public final int currentCoreCode;
    public final List<String> coreVersions;
    public final Map<String, String> app;
    public final Map<String, String> device;
    public final Map<String, String> network;
    public final Map<String, String> deviceId;
    public final SemanticVersion currentSemanticVersion;
    public final String appId;
    public final String userId;
    public final String channelId;
    public final String timestamp;

    UpdateRequest(Builder b) {
        appPackage = b.appPackage;
        sdkPackage = b.sdkPackage;
        sdkVersion = b.sdkVersion;
        apiVersion = b.apiVersion;
        innerCoreVersion = b.innerCoreVersion;
        innerCoreCode = b.innerCoreCode;
        currentCoreVersion = b.currentCoreVersion;
        currentCoreCode = b.currentCoreCode;
        coreVersions = b.coreVersions;
        app = b.app;
        device = b.device;
        network = b.network;
        deviceId = b.deviceId;
        currentSemanticVersion = b.currentSemanticVersion;
        appId = b.appId;
        userId = b.userId;
        channelId = b.channelId;
        timestamp = b.timestamp;
    }

    public byte[] encode() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            for (String s : new String[]{appPackage, sdkPackage, sdkVersion, apiVersion, innerCoreVersion,
                    currentCoreVersion, appId, userId, channelId, timestamp}) {
                out.writeUTF(s == null ? "" : s);
            }
            out.writeInt(innerCoreCode);
            out.writeInt(currentCoreCode);
            out.writeInt(coreVersions.size());
            for (String v : coreVersions) {
                out.writeUTF(v);
            }
            for (Map<String, String> part : new Map[]{app, device, network, deviceId}) {
                out.writeInt(part == null ? 0 : part.size());
                if (part != null) {
                    for (Map.Entry<String, String> e : part.entrySet()) {
                        out.writeUTF(e.getKey());
                        out.writeUTF(e.getValue() == null ? "" : e.getValue());
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static final class Builder {
        public String appPackage;
        public String sdkPackage;
        public String sdkVersion;
        public String apiVersion;
        public String innerCoreVersion;
        public int innerCoreCode;
        public String currentCoreVersion;
        public int currentCoreCode;
        public List<String> coreVersions = new ArrayList<>();
        public Map<String, String> app;
        public Map<String, String> device;
        public Map<String, String> network;
        public Map<String, String> deviceId;
        public SemanticVersion currentSemanticVersion;
        public String appId;
        public String userId;
        public String channelId;
        public String timestamp;

        public Builder coreVersions(List<String> versions) {
            coreVersions = new ArrayList<>(versions);
            return this;
        }

        public UpdateRequest build() {
            return new UpdateRequest(this);
        }
    }
}
