package unnamed

/** The tenant list was fetched and stored; [tenant] is the user's resolved tenant. */
data class TenantRefreshed(val tenant: CenterOverview?)

/** The tenant list could not be fetched or stored. */
data object TenantRefreshFailed
