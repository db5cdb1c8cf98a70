/*
 * Takes PendingAction work through post; the implementation decides when it runs.
 */
package unnamed

interface PendingActionService {
    fun post(action: PendingAction)
}
