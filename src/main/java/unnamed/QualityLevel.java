package unnamed;

public enum QualityLevel {
    @wn2("STANDARD")
    STANDARD,
    @wn2("SUPER_HIGH")
    SUPER_HIGH
}
