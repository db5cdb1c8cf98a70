/*
 * Holds six task details as final fields, built once by the constructor and not changed
 * afterwards; withDetail makes a new instance with only the treasure chest detail replaced.
 * Equality and hashing are by value over all six fields, so instances with equal details compare
 * equal. A new field must be added to the constructor, withDetail, equals and hashCode together.
 */
package unnamed;

/**
 * The earn feature config (/earn/play/feature-config): one detail per task. Every field may be
 * null when its key is absent.
 */
public final class EarnFeatures {
    private final EarnFeatureDetailResp welfareTask;
    private final EarnFeatureDetailResp cashTask;
    private final EarnFeatureDetailResp mealTask;
    private final EarnFeatureDetailResp chestTask;
    private final EarnFeatureDetailResp guideTask;
    private final EarnFeatureDetailResp signGuideTask;

    public EarnFeatures() {
        this(null, null, null, null, null, null);
    }

    public EarnFeatures(EarnFeatureDetailResp welfareTask, EarnFeatureDetailResp cashTask,
            EarnFeatureDetailResp mealTask, EarnFeatureDetailResp chestTask, EarnFeatureDetailResp guideTask,
            EarnFeatureDetailResp signGuideTask) {
        this.welfareTask = welfareTask;
        this.cashTask = cashTask;
        this.mealTask = mealTask;
        this.chestTask = chestTask;
        this.guideTask = guideTask;
        this.signGuideTask = signGuideTask;
    }

    /** The same features with another treasure chest detail. */
    public static EarnFeatures withDetail(EarnFeatures features, EarnFeatureDetailResp chestTask) {
        // For features f and a new detail d, the result equals f exactly when d equals f's chest
        // detail, because the other five details are carried over unchanged.
        return new EarnFeatures(features.welfareTask, features.cashTask, features.mealTask, chestTask,
                features.guideTask, features.signGuideTask);
    }

    public EarnFeatureDetailResp getWelfareTask() {
        return welfareTask;
    }

    public EarnFeatureDetailResp getCashTask() {
        return cashTask;
    }

    public EarnFeatureDetailResp getMealTask() {
        return mealTask;
    }

    public EarnFeatureDetailResp getChestTask() {
        return chestTask;
    }

    public EarnFeatureDetailResp getGuideTask() {
        return guideTask;
    }

    public EarnFeatureDetailResp getSignGuideTask() {
        return signGuideTask;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Also rejects null. Because the class is final, no subclass can make equality asymmetric.
        if (!(o instanceof EarnFeatures)) {
            return false;
        }
        EarnFeatures other = (EarnFeatures) o;
        // Objects.equals treats two nulls as equal, so a detail absent on both sides matches; each
        // detail's own equals decides the rest.
        return java.util.Objects.equals(welfareTask, other.welfareTask) && java.util.Objects.equals(cashTask, other.cashTask)
                && java.util.Objects.equals(mealTask, other.mealTask) && java.util.Objects.equals(chestTask, other.chestTask)
                && java.util.Objects.equals(guideTask, other.guideTask)
                && java.util.Objects.equals(signGuideTask, other.signGuideTask);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal instances get equal hash codes.
        return java.util.Objects.hash(welfareTask, cashTask, mealTask, chestTask, guideTask, signGuideTask);
    }
}
