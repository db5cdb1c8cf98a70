// Stand-in for the UBiX (UMT) SDK's network-specific extra material info (the placeholder ads carry none).
package com.lantedex.api.bean;

public class UMTAdnExtraInfo {
}
