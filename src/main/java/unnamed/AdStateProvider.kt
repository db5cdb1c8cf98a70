package unnamed

/** Provides the current ad state (see AdStateProviderImpl). */
interface AdStateProvider
