/*
 * Two-argument function object that carries a session, slot info, placement and start time. On
 * invoke it casts its arguments to a Boolean and a String and passes them, with those fields, to
 * UserMineAdSession.initializeAndLoadCallback, returning that method's result.
 */
package com.brivelix.yuehome.ad.tobid;

import kotlin.jvm.functions.Function2;

public final class UserMineAdSessionCallback implements Function2 {

    public final UserMineAdCapabilityImpl.UserMineAdSession session;
    public final long startTime;
    public final TobidSlotPlacement placement;
    public final TobidAdSlotInfo slotInfo;


    public UserMineAdSessionCallback(UserMineAdCapabilityImpl.UserMineAdSession session, TobidAdSlotInfo slotInfo, TobidSlotPlacement placement, long startTime) {
        this.session = session;
        this.startTime = startTime;
        this.placement = placement;
        this.slotInfo = slotInfo;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unboxing throws NullPointerException if p1 is null; a p1 that is not a Boolean, or a p2
        // that is not a String, throws ClassCastException.
        boolean z = (Boolean) p1;
        String str = (String) p2;
        return UserMineAdCapabilityImpl.UserMineAdSession.initializeAndLoadCallback(session, startTime, placement, slotInfo, z, str);
    }
}
