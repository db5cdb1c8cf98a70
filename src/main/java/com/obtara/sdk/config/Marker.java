/*
 * Declares an empty public class Marker with no members.
 */
package com.obtara.sdk.config;

public class Marker {}
