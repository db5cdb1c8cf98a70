package com.ft.sdk;

/** A tracked user action: what it came from (a view, a menu item...) and the kind of that source. */
public final class ActionEventWrapper {
    private final Object source;
    private final Enum<?> sourceType;

    public ActionEventWrapper(Object source, Enum<?> sourceType) {
        this.source = source;
        this.sourceType = sourceType;
    }

    public Object getSource() {
        return source;
    }

    public Enum<?> getSourceType() {
        return sourceType;
    }
}
