// Stand-in for the Pangle SDK's SparseArray builder: n(key) then n(value) puts one entry, qg() builds.
package com.byazt.of;

import android.util.SparseArray;

public final class qg {
    private final SparseArray<Object> values = new SparseArray<>();
    private int pendingKey;

    private qg() {
    }

    public static qg n() {
        return new qg();
    }

    public qg n(int key) {
        pendingKey = key;
        return this;
    }

    public qg n(Object value) {
        values.put(pendingKey, value);
        return this;
    }

    public SparseArray<Object> qg() {
        return values;
    }
}
