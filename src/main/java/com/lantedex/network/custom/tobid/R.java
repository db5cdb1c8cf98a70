package com.lantedex.network.custom.tobid;

public final class R {
    private R() {
    }
}
