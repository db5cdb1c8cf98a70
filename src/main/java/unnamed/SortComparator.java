/*
 * One Comparator class whose constructor mode picks among nine orderings, with the delegate object
 * meaning something different in each mode. Most modes first ask a delegate comparator and only
 * break its ties themselves, using a sort key, id or entry number of the compared items. Modes 2
 * and 7 instead rank by a key computed through the delegate, and the default mode ranks account
 * entries against a delegate key string. Item casts follow the mode, so a list of the wrong item
 * type throws ClassCastException.
 */
package unnamed;

import cn.jiguang.verifysdk.api.PrivacyBean;

import java.io.File;
import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class SortComparator implements Comparator {
    public final int mode;
    public final Object delegate;

    public SortComparator(Object obj, int i) {
        this.mode = i;
        this.delegate = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int d;
        int d2;
        switch (this.mode) {
            case 0:
                d = ((java.util.Comparator) this.delegate).compare(obj, obj2);
                // A null sort key is replaced by Long.MAX_VALUE, so items without one go last. For
                // example, keys 5 and null compare as 5 against MAX_VALUE, giving a negative
                // result.
                if (d == 0) {
                    Long valueOf3 = Long.MAX_VALUE;
                    Long a = ((VideoItem) obj).getSortKey();
                    Comparable comparable = a;
                    if (a == null) {
                        comparable = valueOf3;
                    }
                    Long a2 = ((VideoItem) obj2).getSortKey();
                    return comparable.compareTo(a2 != null ? a2 : valueOf3);
                }
                return d;
            case 1:
                d = ((java.util.Comparator) this.delegate).compare(obj, obj2);
                // Same tie-break on CourseVideoResp ids, with a null id also placed last.
                return d == 0 ? ((Comparable) (((CourseVideoResp) obj).getId() != null ? ((CourseVideoResp) obj).getId() : Long.MAX_VALUE)).compareTo(((CourseVideoResp) obj2).getId() != null ? ((CourseVideoResp) obj2).getId() : Long.MAX_VALUE) : d;
            case 2:
                AgreementDetailBinding agreementDetailBinding = (AgreementDetailBinding) this.delegate;
                agreementDetailBinding.getClass();
                // This mode has no delegate comparator. Both Files are ranked only by
                // AgreementDetailBinding.sortKeyOf, with a null key again counting as
                // Long.MAX_VALUE.
                Long w = AgreementDetailBinding.sortKeyOf((File) obj);
                Long valueOf = w != null ? w.longValue() : Long.MAX_VALUE;
                Long w2 = AgreementDetailBinding.sortKeyOf((File) obj2);
                return ((Comparable) valueOf).compareTo(Long.valueOf(w2 != null ? w2.longValue() : Long.MAX_VALUE));
            case 3:
                d2 = ((java.util.Comparator) this.delegate).compare(obj, obj2);
                // Ties are broken by ascending entryId. Mode 4 uses entryNo the same way, and mode
                // 6 uses the entryId of HomeKingKongEntity.
                return d2 == 0 ? ((Comparable) Long.valueOf(((HomeFeatureFloorEntity) obj).entryId)).compareTo(Long.valueOf(((HomeFeatureFloorEntity) obj2).entryId)) : d2;
            case 4:
                d = ((java.util.Comparator) this.delegate).compare(obj, obj2);
                return d == 0 ? ((Comparable) Integer.valueOf(((HomeFeatureFloorEntity) obj).entryNo)).compareTo(Integer.valueOf(((HomeFeatureFloorEntity) obj2).entryNo)) : d;
            case 5:
                // Here the delegate is another SortComparator, so modes chain and entryId only
                // breaks the ties the inner one leaves.
                d2 = ((SortComparator) this.delegate).compare(obj, obj2);
                return d2 == 0 ? ((Comparable) Long.valueOf(((HomeFeatureFloorEntity) obj).entryId)).compareTo(Long.valueOf(((HomeFeatureFloorEntity) obj2).entryId)) : d2;
            case 6:
                d2 = ((java.util.Comparator) this.delegate).compare(obj, obj2);
                return d2 == 0 ? ((Comparable) Long.valueOf(((HomeKingKongEntity) obj).entryId)).compareTo(Long.valueOf(((HomeKingKongEntity) obj2).entryId)) : d2;
            case 7:
                OneClickAuthHelper oneClickAuthHelper = (OneClickAuthHelper) this.delegate;
                // Orders PrivacyBean items by the ascending matchPrivacyType value from the
                // delegate helper.
                return ((Comparable) Integer.valueOf(oneClickAuthHelper.matchPrivacyType((PrivacyBean) obj)))
                        .compareTo(Integer.valueOf(oneClickAuthHelper.matchPrivacyType((PrivacyBean) obj2)));
            default:
                AccountInfoProvider first = (AccountInfoProvider) obj;
                String str = (String) this.delegate;
                // Matching key ranks 1, preferred ranks 0, everything else 2
                Integer intValue = Intrinsics.areEqual(first.getKey(), str) ? 1 : Intrinsics.areEqual(first.isPreferred(), Boolean.TRUE) ? 0 : 2;
                AccountInfoProvider second = (AccountInfoProvider) obj2;
                int intValue2 = 2;
                if (Intrinsics.areEqual(second.getKey(), str)) {
                    intValue2 = 1;
                } else if (Intrinsics.areEqual(second.isPreferred(), Boolean.TRUE)) {
                    intValue2 = 0;
                }
                return ((Comparable) intValue).compareTo(Integer.valueOf(intValue2));
        }
    }
}
