package com.ft.sdk;

/**
 * Kinds of issues the SDK reports by itself.
 */
public enum FTIssueCategory {
    ANR,
    CRASH
}
