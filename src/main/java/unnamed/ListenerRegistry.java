package unnamed;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class ListenerRegistry {

    /**
     * Both containers are static and shared by the whole process.
     */
    public static final ConcurrentHashMap registry = new ConcurrentHashMap();

    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

    /**
     * The web bridge modules every web page registers on its bridge besides the ones it builds
     * itself (BrivelixWebActivity); nothing else creates them.
     */
    public static final CopyOnWriteArraySet<BridgeModule> bridgeModules = new CopyOnWriteArraySet<>(Arrays.asList(
            new CenterUserInfoBridge(), new LiveCalendarBridge(), new WebNavBridge(), new TenantSession2(0), new TenantSession2(1),
            new JsBridgeRegistrar(0), new JsBridgeRegistrar(2)));

}
