package unnamed

/** An entry of a [Registry] that takes itself out when run (TaskRunnable3 kind 10). */
class Registrant(@JvmField val registry: Registry) {

    fun interface Registry {
        fun unregister(registrant: Registrant)
    }
}
