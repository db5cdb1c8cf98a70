/*
 * Two constants; ordinals follow declaration order, DOMAIN_CN first.
 */
package unnamed;

public enum DomainMode {
    DOMAIN_CN,
    LEGACY_V235,
}
