package com.ft.sdk;

import java.util.HashMap;
import java.util.Map;

/** Rewrites the fields of one data line (RUM or log) of the given type before it is written. */
public interface LineDataModifier {
    Map modify(String type, HashMap data);
}
