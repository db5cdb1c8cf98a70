/*
 * Runs the binding's scroll-text loop each time the owner reaches RESUMED, cancels it when the
 * owner leaves that state, and returns once the owner is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

class ResumedLifecycleCollector(private val binding: ActivityUserMineSwitchTenantBinding) {
    suspend fun collect() {
        (binding.sizesOrParams as LifecycleOwner).repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ActivityUserMineSwitchTenantBinding.scrollTextLoop(binding)
        }
    }
}
