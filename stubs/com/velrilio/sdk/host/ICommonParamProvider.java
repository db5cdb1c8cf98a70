// Stand-in for the ToBid plugin API: the common report parameters the host gives the core.
package com.velrilio.sdk.host;

import java.util.Map;

public interface ICommonParamProvider {
    String getPv();

    String getAv();

    Map<String, String> getCommonParams();
}
