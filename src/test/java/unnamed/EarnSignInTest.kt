package unnamed

import com.wh.yuyabo.BackendRule
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The earn tab's daily sign-in through the program's earn repository and API (from the service
 * factory, as the init stage installs it) against the backend stand-in: the coins land in the
 * wallet, and a second sign-in the same day is refused as an earn request failure.
 */
@RunWith(RobolectricTestRunner::class)
class EarnSignInTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun signInAddsCoinsOnceADay() = runBlocking {
        val repository = EarnRepository()

        val signed = repository.signIn()
        assertEquals(50, signed.totalCoin)
        assertEquals(1, signed.streakDay)
        val wallet = repository.unwrap(repository.api.getCoinWallet())
        assertEquals(0, BigDecimal(50).compareTo(wallet.coinBalance))

        val refused = runCatching { repository.signIn() }.exceptionOrNull()
        assertTrue(refused is EarnRequestException)
        assertEquals(1001, (refused as EarnRequestException).code)
    }
}
