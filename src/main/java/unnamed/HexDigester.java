/*
 * Maps a Key to the hexadecimal text of its message digest, caching each result in a bounded cache
 * keyed by the Key. On a miss, a DigestHolder is borrowed from a pool, the key writes its bytes
 * into the holder's MessageDigest, and the digest is hex-encoded through a shared character
 * buffer. The result is stored in the cache on every call, hits included.
 */
package unnamed;

public final class HexDigester {
    public final ObjectPool digestPool;

    public HexDigester() {
        // The cache is created with a bound of 1000.
        this.cache = new BoundedCache(1000L);
        this.digestPool = ObjectPools.create(10, new MultiKindHelper(24));
    }

    public String digest(Key key) {
        String str;
        synchronized (cache) {
            str = (String) cache.get(key);
        }

        if (str == null) {
            var holder = (DigestHolder) digestPool.acquire();
            try {
                key.updateDigest(holder.messageDigest);
                byte[] digest = holder.messageDigest.digest();
                char[] buf = CommonUtils2.charBuffer;
                // The character buffer is shared, so encoding holds its lock until the String is
                // built. Each byte fills two slots: 0x3C reads HEX_DIGITS at 3, then at 12.
                synchronized (buf) {
                    for (int i = 0; i < digest.length; i++) {
                        byte b = digest[i];
                        buf[i * 2] = CommonUtils2.HEX_DIGITS[(b & 0xFF) >>> 4];
                        buf[i * 2 + 1] = CommonUtils2.HEX_DIGITS[b & 0x0F];
                    }
                    str = new String(buf);
                }
            } finally {
                // Releasing in finally returns the holder to the pool even when updateDigest or
                // digest throws.
                digestPool.release(holder);
            }
        }

        // The put runs on every call, so a hit writes the same value back under the cache lock.
        synchronized (cache) {
            cache.put(key, str);
            return str;
        }
    }

    public final BoundedCache cache;
}
