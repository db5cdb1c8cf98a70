/*
 * Maps free-form channel codes to ad source constants, each holding a set of alias codes.
 * fromChannelCode normalizes the input by trimming, upper-casing and keeping only letters and
 * digits. It then normalizes each alias the same way and returns the first constant, in
 * declaration order, with an alias equal to the input. It returns null when the input normalizes
 * to empty or when nothing matches.
 */
package com.brivelix.yuehome.ad.tobid;

import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 广告来源
 */
public enum TobidAdSource {
    TOBID(SetsKt.setOf("TOBID")),
    TOBID_CSJ(ArraysKt.toSet(new String[]{"CSJ", "PANGLE", "PANGOLIN"})),
    TOBID_GDT(ArraysKt.toSet(new String[]{"GDT", "YOULIANGHUI", "YLH"})),
    TOBID_GROMORE(ArraysKt.toSet(new String[]{"GROMORE", "GRO_MORE"})),
    TOBID_JGSSP(ArraysKt.toSet(new String[]{"JGSSP", "JIGUANG", "JG"})),
    TOBID_MEISHU(ArraysKt.toSet(new String[]{"MEISHU", "MSAD", "MS"})),
    /**
     * Aliases must stay distinct across constants after normalization; if two clash, the constant
     * declared earlier wins.
     */
    TOBID_BAICHUAN(ArraysKt.toSet(new String[]{"BAICHUAN", "BC", "BQT", "BD", "BAIDU", "XH", "STAR", "XINGHUI"})),
    TOBID_UBIDDING(ArraysKt.toSet(new String[]{"UBIDDING", "UBIDING", "LANTEDEX", "UBIX"})),
    TOBID_KUAISHOU(ArraysKt.toSet(new String[]{"KUAISHOU", "KS", "KWAI", "KWAD", "KSAD"})),
    TOBID_XBID(SetsKt.setOf("XBID"));

    private static final EnumEntries<TobidAdSource> entries = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final Set<String> channelCodes;

    /* synthetic */ TobidAdSource(Set set, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? SetsKt.emptySet() : set);
    }

    public static TobidAdSource fromChannelCode(String str) {
        return Companion.fromChannelCode(str);
    }

    public static EnumEntries<TobidAdSource> getEntries() {
        return entries;
    }

    /**
     * Returns true for every constant.
     */
    public final boolean isTobidSource() {
        return true;
    }

    TobidAdSource(Set<String> set) {
        this.channelCodes = set;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Null becomes an empty string. Example: " gro_more " trims to "gro_more", upper-cases to
         * "GRO_MORE" and loses the underscore to give "GROMORE".
         */
        private final String normalizeChannelCode(String str) {
            CharSequence trimmed = StringsKt.trim(str == null ? "" : str).toString();

            // Locale.ROOT keeps upper-casing the same whatever the device locale is.
            final CharSequence upperCased = trimmed.toString().toUpperCase(Locale.ROOT);
            StringBuilder sb = new StringBuilder();
            int length = upperCased.length();
            int i = 0;

            // keep only letters and digits
            while (i < length) {
                char charAt = upperCased.charAt(i);
                // isLetterOrDigit also keeps non-ASCII letters and digits, so those survive
                // normalization.
                if (Character.isLetterOrDigit(charAt)) {
                    sb.append(charAt);
                }

                i++;
            }

            return sb.toString();
        }

        /**
         * Aliases are normalized again on every call, so "GRO_MORE" and "GROMORE" both match
         * "GROMORE". Example: "ylh" normalizes to "YLH", the scan passes TOBID and TOBID_CSJ, and
         * TOBID_GDT is returned.
         */
        public final TobidAdSource fromChannelCode(String str) {
            Object obj = null;
            CharSequence normalizeChannelCode = normalizeChannelCode(str);
            // Input made only of spaces or punctuation, such as "--", normalizes to empty and
            // returns null before any scan.
            if (normalizeChannelCode.length() == 0) {
                return null;
            }
            iterable:
            for (Object obj2 : TobidAdSource.getEntries()) {
                TobidAdSource tobidAdSource = (TobidAdSource) obj2;
                // A constant with an empty alias set is skipped.
                if (tobidAdSource.channelCodes == null || !tobidAdSource.channelCodes.isEmpty()) {
                    Iterator it = tobidAdSource.channelCodes.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            // No alias of this constant matched, so the scan moves on to the next
                            // constant.
                            continue iterable;
                        }
                        if (Intrinsics.areEqual(TobidAdSource.Companion.normalizeChannelCode((String) it.next()), normalizeChannelCode)) {
                            obj = obj2;
                            // The first match ends the whole scan, so later constants are never
                            // checked.
                            break iterable;
                        }
                    }
                }
            }
            // Still null when no constant matched.
            return (TobidAdSource) obj;
        }

        private Companion() {
        }
    }
}
