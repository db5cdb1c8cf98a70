/*
 * Flow collector that lets a HomeViewModel react to network changes, with the constructor mode
 * choosing which kind of value it expects. Both modes read and clear the view model's firstLoad
 * flag, so a network-available signal gets first-load handling only while that flag is still set.
 */
package unnamed;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
public final class ConnectivityEmitter implements FlowCollector {
    public final int mode;
    public final HomeViewModel owner;

    public ConnectivityEmitter(HomeViewModel homeViewModel, int i) {
        this.mode = i;
        this.owner = homeViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object obj2;
        Unit unit = Unit.INSTANCE;
        boolean z = true;
        EventType eventType = EventType.NETWORK_AVAILABLE;
        HomeViewModel homeViewModel = this.owner;
        switch (this.mode) {
            case 0:
                // Mode 0 takes Boolean values. A true value after the initial load, while
                // firstLoad is still set, triggers one NETWORK_AVAILABLE load.
                boolean z2 = ((Boolean) obj).booleanValue();
                if (z2 && homeViewModel.initialLoadDone && homeViewModel.firstLoad) {
                    homeViewModel.firstLoad = false;
                    homeViewModel.requestLoad(eventType, true, false);
                }
                obj2 = unit;
                break;
            default:
                // Other modes take EventType values. z stays true only for NETWORK_AVAILABLE while
                // firstLoad is set, and the flag is read before it is cleared.
                EventType eventType2 = (EventType) obj;
                if (eventType2 != eventType || !homeViewModel.firstLoad) {
                    z = false;
                }
                if (eventType2 == eventType) {
                    homeViewModel.firstLoad = false;
                }
                HomeViewModel.refresh$default(homeViewModel, eventType2, z, 4);
                obj2 = unit;
                break;
        }
        return obj2;
    }
}
