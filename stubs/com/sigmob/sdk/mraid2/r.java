// Stand-in for the Sigmob SDK's resized MRAID container: placed and reported like the expanded one (l.b).
package com.sigmob.sdk.mraid2;

import android.content.Context;

public class r extends l {
    public r(Context context) {
        super(context);
    }
}
