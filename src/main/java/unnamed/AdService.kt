package unnamed

/** The ad capability; without it no ad state is checked. */
interface AdService
