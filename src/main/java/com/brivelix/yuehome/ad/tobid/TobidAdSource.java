package com.brivelix.yuehome.ad.tobid;

import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import unnamed.fb;
import unnamed.ft2;
import unnamed.fv0;
import unnamed.gb0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.km0;
import unnamed.on0;
import unnamed.xo0;

/**
 * 广告来源
 */
public enum TobidAdSource {
    /**
     * Each source lists channel-code aliases. fromChannelCode compares aliases after normalising
     * both sides, so "GRO_MORE" and "GROMORE" both match. Aliases must stay unique across
     * constants; on a clash, the first constant in declaration order wins.
     */
    TOBID(fv0.r("TOBID")),
    TOBID_CSJ(fb.p0(new String[]{"CSJ", "PANGLE", "PANGOLIN"})),
    TOBID_GDT(fb.p0(new String[]{"GDT", "YOULIANGHUI", "YLH"})),
    TOBID_GROMORE(fb.p0(new String[]{"GROMORE", "GRO_MORE"})),
    TOBID_JGSSP(fb.p0(new String[]{"JGSSP", "JIGUANG", "JG"})),
    TOBID_MEISHU(fb.p0(new String[]{"MEISHU", "MSAD", "MS"})),
    TOBID_BAICHUAN(fb.p0(new String[]{"BAICHUAN", "BC", "BQT", "BD", "BAIDU", "XH", "STAR", "XINGHUI"})),
    TOBID_UBIDDING(fb.p0(new String[]{"UBIDDING", "UBIDING", "LANTEDEX", "UBIX"})),
    TOBID_KUAISHOU(fb.p0(new String[]{"KUAISHOU", "KS", "KWAI", "KWAD", "KSAD"})),
    TOBID_XBID(fv0.r("XBID"));

    private static final on0 entries = xo0.d(values());
    public static final Companion Companion = new Companion(null);
    private final Set<String> channelCodes;

    /* synthetic */ TobidAdSource(Set set, int i, gb0 gb0Var) {
        this((i & 1) != 0 ? km0.b : set);
    }

    public static on0 getEntries() {
        return entries;
    }

    /**
     * True for every constant.
     */
    public final boolean isTobidSource() {
        return true;
    }

    TobidAdSource(Set<String> set) {
        this.channelCodes = set;
    }

    public static final class Companion {
        public Companion(gb0 gb0Var) {
            this();
        }

        /**
         * Uppercases with Locale.ROOT and drops every char that is not a letter or digit; null
         * becomes empty. Example: " gro-more " becomes "GROMORE". Unicode letters such as CJK are
         * kept.
         */
        private final String normalizeChannelCode(String str) {
            CharSequence trimmed = ft2.e0(str == null ? "" : str).toString();

            final CharSequence upperCased = trimmed.toString().toUpperCase(Locale.ROOT);
            StringBuilder sb = new StringBuilder();
            int length = upperCased.length();
            int i = 0;

            // keep only letters and digits
            while (i < length) {
                char charAt = upperCased.charAt(i);
                if (Character.isLetterOrDigit(charAt)) {
                    sb.append(charAt);
                }

                i++;
            }

            return sb.toString();
        }

        /**
         * Returns null when the input normalises to empty or matches no alias. Aliases are
         * normalised on every call, not cached.
         */
        public final TobidAdSource fromChannelCode(String str) {
            Object obj = null;
            CharSequence normalizeChannelCode = normalizeChannelCode(str);
            if (normalizeChannelCode.length() == 0) {
                return null;
            }
            iterable:
            for (Object obj2 : TobidAdSource.getEntries()) {
                TobidAdSource tobidAdSource = (TobidAdSource) obj2;
                if (tobidAdSource.channelCodes == null || !tobidAdSource.channelCodes.isEmpty()) {
                    Iterator it = tobidAdSource.channelCodes.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            continue iterable;
                        }
                        if (Intrinsics.areEqual(TobidAdSource.Companion.normalizeChannelCode((String) it.next()), normalizeChannelCode)) {
                            obj = obj2;
                            break iterable;
                        }
                    }
                }
            }
            return (TobidAdSource) obj;
        }

        private Companion() {
        }
    }
}
