/*
 * Delegates to StringHelper.newBuilderFrom for a StringBuilder started from the given string.
 */
package com.lantedex.api;

import unnamed.StringHelper;

public final class MessageBuilder {
    public static StringBuilder newBuilder(String string) {
        return StringHelper.newBuilderFrom(string);
    }
}
