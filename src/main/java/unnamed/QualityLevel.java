/*
 * Defines two quality levels, each serialized to JSON under its own constant name.
 */
package unnamed;

public enum QualityLevel {
    @JsonProperty("STANDARD")
    STANDARD,
    @JsonProperty("SUPER_HIGH")
    SUPER_HIGH
}
