/*
 * Immutable value holding an optional enabled flag and floor list, plus an overrides list. The
 * only constructor always sets overrides to null. equals, hashCode and toString cover all three
 * fields and handle nulls.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Response model. Each field is bound under its JsonProperty key.
 */
public final class HomeOperationFeatureResp {
    @JsonProperty("enabled")
    private final Boolean enabled;
    @JsonProperty("floors")
    private final List<HomeOperationFloorResp> floors;
    @JsonProperty("overrides")
    private final List<Object> overrides;

    /**
     * overrides is not a constructor argument, so two instances built here are equal exactly when
     * enabled and floors are equal; Intrinsics.areEqual counts two nulls as equal.
     */
    public HomeOperationFeatureResp(Boolean bool, List list) {
        this.enabled = bool;
        this.floors = list;
        this.overrides = null;
    }

    public final Boolean getEnabled() {
        return this.enabled;
    }

    public final List getFloors() {
        return this.floors;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeOperationFeatureResp)) {
            return false;
        }
        HomeOperationFeatureResp homeOperationFeatureResp = (HomeOperationFeatureResp) obj;
        return Intrinsics.areEqual(this.enabled, homeOperationFeatureResp.enabled) && Intrinsics.areEqual(this.floors, homeOperationFeatureResp.floors) && Intrinsics.areEqual(this.overrides, homeOperationFeatureResp.overrides);
    }

    @Override
    public final int hashCode() {
        Boolean bool = this.enabled;
        int i = 0;
        // Uses the multiply-by-31 scheme with each null field counted as 0; for example, all three
        // fields null gives (0*31+0)*31+0 = 0.
        int hashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        List<HomeOperationFloorResp> list = this.floors;
        int hashCode2 = (hashCode + (list == null ? 0 : list.hashCode())) * 31;
        List<Object> list2 = this.overrides;
        if (list2 != null) {
            i = list2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        Boolean bool = this.enabled;
        List<HomeOperationFloorResp> list = this.floors;
        List<Object> list2 = this.overrides;
        // The output lists all three fields, printing null for missing ones.
        return "HomeOperationFeatureResp(enabled=" + bool + ", floors=" + list + ", overrides=" + list2 + ")";
    }
}
