package com.ft.sdk.diagnostics.internal;

public final class R {
    private R() {
    }
}
