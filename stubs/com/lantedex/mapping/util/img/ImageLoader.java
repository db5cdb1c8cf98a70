// Stand-in for the UBiX (UMT) ad SDK's image download: fetches the picture on a background thread and hands
// the bitmap, its bytes, the url and a signature of the bytes (null when the download failed) to the main thread.
package com.lantedex.mapping.util.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

public final class ImageLoader {
    public interface LoadCallback {
        void onLoaded(Bitmap bitmap, byte[] bytes, String imgUrl, String sig);
    }

    private static volatile ImageLoader instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    private ImageLoader() {
    }

    public static ImageLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public void load(String imgUrl, int timeoutSeconds, LoadCallback callback) {
        new Thread(() -> {
            Bitmap bitmap = null;
            byte[] bytes = null;
            String sig = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(imgUrl).openConnection();
                connection.setConnectTimeout(timeoutSeconds * 1000);
                connection.setReadTimeout(timeoutSeconds * 1000);
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    bytes = out.toByteArray();
                } finally {
                    connection.disconnect();
                }
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap != null) {
                    StringBuilder hex = new StringBuilder();
                    for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                        hex.append(String.format("%02x", b));
                    }
                    sig = hex.toString();
                }
            } catch (Exception ignored) {
                bitmap = null;
            }
            Bitmap result = bitmap;
            byte[] data = bytes;
            String signature = sig;
            main.post(() -> callback.onLoaded(result, data, imgUrl, signature));
        }, "umt-image").start();
    }
}
