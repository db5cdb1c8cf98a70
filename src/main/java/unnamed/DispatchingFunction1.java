/*
 * One Function1 class that serves two call sites, picked by methodData. Case 0 unwraps a feed
 * card's payload and passes it on only when it is a LifeFeedItem. Any other value passes the
 * argument on as an SQLiteStatement. Both cases return Unit.
 */
package unnamed;

import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DispatchingFunction1 implements Function1 {
    public final int methodData;
    public final Function1 dispatchMethod;

    public DispatchingFunction1(int i, Function1 function1) {
        this.methodData = i;
        this.dispatchMethod = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.methodData) {
            case 0:
                Function1 function1 = this.dispatchMethod;
                KitContentFeedCardUi kitContentFeedCardUi = (KitContentFeedCardUi) obj;
                Object payload = kitContentFeedCardUi.payload;
                // A payload that is null or of another type is skipped without calling the
                // function.
                LifeFeedItem lifeFeedItem = payload instanceof LifeFeedItem ? (LifeFeedItem) payload : null;
                if (lifeFeedItem != null) {
                    function1.invoke(lifeFeedItem);
                }
                return Unit.INSTANCE;
            default:
                // Passing an argument that is not an SQLiteStatement here throws
                // ClassCastException.
                this.dispatchMethod.invoke((SQLiteStatement) obj);
                return Unit.INSTANCE;
        }
    }
}
