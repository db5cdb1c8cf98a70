// Stand-in for the Sigmob SDK's entry class: the extras its ad callbacks hand on go nowhere here.
package com.sigmob.sdk;

public class Sigmob {

    /** Takes one extra handed on by an ad callback; the stand-in SDK sends no reports, so it drops it. */
    public static void g(Object extra) {
    }
}
