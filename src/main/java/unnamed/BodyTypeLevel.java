package unnamed;

/**
 * Level of a body-composition metric against its threshold band. The report picks the label
 * colours by ordinal, so the order is part of the meaning.
 */
public enum BodyTypeLevel {
    STANDARD("标准"),
    HIGH("偏高"),
    LOW("偏低"),
    COMPLIANT("达标"),
    OVERWEIGHT("超重"),
    EXCELLENT("优"),
    GOOD("良"),
    GREAT("优秀"),
    OBESE("肥胖"),
    ALERT("警戒"),
    INSUFFICIENT("不足"),
    THIN("偏瘦"),
    POOR("差"),
    SUFFICIENT("充足"),
    FAIR("一般");

    public final String label;

    BodyTypeLevel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
