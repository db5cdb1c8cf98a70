/*
 * Static one-line wrappers over platform APIs, none of which keep state. Four register inspector
 * property names with a PropertyMapper. The rest build an ImageReader, touch delegate info or an
 * inspector exception, or turn on TLS session tickets for a socket.
 */
package unnamed;

import android.media.ImageReader;
import android.net.ssl.SSLSockets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.Map;

import javax.net.ssl.SSLSocket;

public abstract class CompatHelper {
    public static int mapBackgroundTint(PropertyMapper propertyMapper, int attributeId) {
        // mapObject returns an int id that the caller keeps and later hands to the PropertyReader
        // to report this attribute's value. The three methods below work the same way for their
        // own names.
        return propertyMapper.mapObject("backgroundTint", attributeId);
    }

    public static int mapBackgroundTintMode(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("backgroundTintMode", attributeId);
    }

    public static int mapDrawableTint(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("drawableTint", attributeId);
    }

    public static int mapDrawableTintMode(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("drawableTintMode", attributeId);
    }

    public static ImageReader newImageReader(int maxImages) {
        // The reader is always 1×1 pixel with a fixed format constant and usage bitmask. The
        // caller only chooses how many images may be acquired at once.
        return ImageReader.newInstance(1, 1, 35, maxImages, 304L);
    }

    public static AccessibilityNodeInfo.TouchDelegateInfo newTouchDelegateInfo(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static void enableSessionTickets(SSLSocket socket) {
        // The platform call throws IllegalArgumentException for a socket that is not one of the
        // platform's own TLS sockets.
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
