/*
 * Immutable value object for the life home screen: a required recipe list, an optional health tip
 * and oil price preview, and a history flag. equals, hashCode and toString all cover the same four
 * fields, so instances with equal contents are interchangeable in sets, maps and list diffing.
 */
package unnamed;

import java.util.List;

public final class LifeHomeContent {
    public final boolean hasHistory;
    public final String healthTip;
    public final LifeOilPrice oilPreview;
    public final List recipes;

    public LifeHomeContent(List recipes, String healthTip, LifeOilPrice oilPreview, boolean hasHistory) {
        // A null recipe list throws NullPointerException here; healthTip and oilPreview may be
        // null.
        recipes.getClass();
        this.recipes = recipes;
        this.healthTip = healthTip;
        this.oilPreview = oilPreview;
        this.hasHistory = hasHistory;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LifeHomeContent)) {
            return false;
        }
        LifeHomeContent lifeHomeContent = (LifeHomeContent) obj;
        if (!ObjectUtils.areEqual(this.recipes, lifeHomeContent.recipes) || !ObjectUtils.areEqual(this.healthTip, lifeHomeContent.healthTip) || !ObjectUtils.areEqual(this.oilPreview, lifeHomeContent.oilPreview) || this.hasHistory != lifeHomeContent.hasHistory) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds recipes, healthTip, oilPreview and hasHistory in that order with multiplier 31,
        // using 0 for a null tip or preview, which matches the null-tolerant comparisons in
        // equals.
        int hashCode = this.recipes.hashCode() * 31;
        String str = this.healthTip;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        LifeOilPrice lifeOilPrice = this.oilPreview;
        if (lifeOilPrice != null) {
            i = lifeOilPrice.hashCode();
        }
        return Boolean.hashCode(this.hasHistory) + ((hashCode2 + i) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "LifeHomeContent(recipes=" + this.recipes + ", healthTip=" + this.healthTip + ", oilPreview=" + this.oilPreview + ", hasHistory=" + this.hasHistory + ")";
    }
}
