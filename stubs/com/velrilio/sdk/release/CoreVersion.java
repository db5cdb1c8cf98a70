// Stand-in for the ToBid host's core version record: which core, its API level, size and hash.
package com.velrilio.sdk.release;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class CoreVersion {
    public String version;
    public int versionCode;
    public String apiVersion;
    public long size;
    public String hash;
    public int coreType;

    public CoreVersion(String version, int versionCode, String apiVersion, long size, String hash, int coreType) {
        this.version = version;
        this.versionCode = versionCode;
        this.apiVersion = apiVersion;
        this.size = size;
        this.hash = hash;
        this.coreType = coreType;
    }

    public byte[] encode() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            write(out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    void write(DataOutputStream out) throws IOException {
        out.writeUTF(version == null ? "" : version);
        out.writeInt(versionCode);
        out.writeUTF(apiVersion == null ? "" : apiVersion);
        out.writeLong(size);
        out.writeUTF(hash == null ? "" : hash);
        out.writeInt(coreType);
    }

    static CoreVersion read(java.io.DataInputStream in) throws IOException {
        return new CoreVersion(in.readUTF(), in.readInt(), in.readUTF(), in.readLong(), in.readUTF(), in.readInt());
    }
}
