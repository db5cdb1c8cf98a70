/*
 * Three permission states: granted, denied, and permanently denied.
 */
package unnamed;

/**
 * 权限状态枚举。
 */
public enum PermissionState {
    GRANTED,
    DENIED,
    PERMANENTLY_DENIED;

    PermissionState() {}
}
