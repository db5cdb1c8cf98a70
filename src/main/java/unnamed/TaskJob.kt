package unnamed

import kotlinx.coroutines.Job

/** The job of a launched lambda, read from its scope's context. */
typealias TaskJob = Job
