/*
 * Builds a resource-lookup failure message only when asked for it. The constructor just stores the
 * PluginResources, the resource id and a selector code. Later, get_2 maps the code to one of
 * twenty-eight message builders on that PluginResources and passes the id along. As an ILazyValue,
 * the message work runs only when get_2 is called, not at construction.
 */
package unnamed;

import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.release.PluginResources;

/**
 * The plugin resources' "not found" log line for one lookup by id; code names the Resources method
 * (each call site in PluginResources passes its own).
 */
public final class ResourceNotFoundMessage implements LogFactory.ILazyValue {
    public final PluginResources resources;
    public final int id;
    /**
     * Selects the message builder. Each value from 0 through 26 names its own builder, and any
     * other value, whether negative or above 26, falls through to the layout message.
     */
    public final int code;

    public ResourceNotFoundMessage(PluginResources resources, int id, int code) {
        this.resources = resources;
        this.id = id;
        this.code = code;
    }

    @Override
    public Object get_2() {
        PluginResources res = this.resources;
        int id = this.id;
        // Example: code 7 with id 42 returns res.dimensionPixelSizeErrorMessage(42), while code 99
        // or -1 reaches default and returns res.layoutErrorMessage(id).
        switch (this.code) {
            case 0:
                return res.colorErrorMessage(id);
            case 1:
                return res.animationErrorMessage(id);
            case 2:
                return res.stringErrorMessage(id);
            case 3:
                return res.fontErrorMessage(id);
            case 4:
                return res.resourceEntryNameErrorMessage(id);
            case 5:
                return res.floatErrorMessage(id);
            case 6:
                return res.xmlErrorMessage(id);
            case 7:
                return res.dimensionPixelSizeErrorMessage(id);
            case 8:
                return res.fractionErrorMessage(id);
            case 9:
                return res.resourceNameErrorMessage(id);
            case 10:
                return res.obtainAttributesErrorMessage(id);
            case 11:
                return res.valueErrorMessage(id);
            case 12:
                return res.formattedStringErrorMessage(id);
            case 13:
                return res.booleanErrorMessage(id);
            case 14:
                return res.obtainTypedArrayErrorMessage(id);
            case 15:
                return res.resourceTypeNameErrorMessage(id);
            case 16:
                return res.dimensionErrorMessage(id);
            case 17:
                return res.resourcePackageNameErrorMessage(id);
            case 18:
                return res.drawableErrorMessage(id);
            case 19:
                return res.movieErrorMessage(id);
            case 20:
                return res.textArrayErrorMessage(id);
            case 21:
                return res.colorStateListErrorMessage(id);
            case 22:
                return res.textErrorMessage(id);
            case 23:
                return res.dimensionPixelOffsetErrorMessage(id);
            case 24:
                return res.integerErrorMessage(id);
            case 25:
                return res.intArrayErrorMessage(id);
            case 26:
                return res.stringArrayErrorMessage(id);
            // The default takes every code not matched above, so an unexpected code still yields a
            // message rather than an exception.
            default:
                return res.layoutErrorMessage(id);
        }
    }
}
