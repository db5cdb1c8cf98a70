package unnamed

/** Supplies the current tenant id (text, or null when none is selected). */
typealias CurrentTenantProvider = () -> Any?
