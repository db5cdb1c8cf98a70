/*
 * Shows the oil prices of one province, chosen from the saved choice, the device location or the
 * picker. On create it reads the saved province. If there is none, it requests a coarse location,
 * directly when permission is granted and otherwise after asking for it. Prices load either way. A
 * location result reaches applyRegions, and the picker's result comes back through
 * provinceLauncher. selectProvince records a choice, saves it in the background and redraws.
 * oilPrices is shared by applyRegions, renderPrices and renderHistory.
 */
package com.brivelix.life.impl.ui.activity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.os.CancellationSignal
import androidx.core.util.Consumer
import androidx.lifecycle.lifecycleScope
import com.wh.yuyabo.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.BaseEdgeToEdgeActivity2
import unnamed.DispatchConsumer
import unnamed.LifeOilPrice
import unnamed.FoodDataRepository
import unnamed.LifeOilSnapshot
import unnamed.OilPriceClickListener
import unnamed.OilPriceLoadLambda
import unnamed.ProvinceResultCallback

/** Oil prices of the chosen province; the province comes from the picker or from the device's location. */
@Suppress("UNCHECKED_CAST")
class LifeOilPriceActivity : BaseEdgeToEdgeActivity2() {
    lateinit var binding: Binding
    @JvmField var oilPrices: LifeOilSnapshot? = null
    @JvmField var locationClient: LocationManager? = null
    @JvmField var locationRequest: CancellationSignal? = null
    @JvmField var province: String? = null

    /**
     * Registered as field initializers, because a result launcher must be registered before the
     * activity is started.
     */
    @JvmField
    val provinceLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProvinceResultCallback(this, 1) as ActivityResultCallback<ActivityResult>)

    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ProvinceResultCallback(this, 0) as ActivityResultCallback<Boolean>)

    /** Views of life_activity_oil_price. */
    class Binding(
        @JvmField val back: ImageView,
        @JvmField val provinceButton: TextView,
        @JvmField val prices: LinearLayout,
        @JvmField val history: TextView,
        @JvmField val errorText: TextView,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.life_activity_oil_price)
        binding = Binding(
            findViewById(R.id.life_oil_back),
            findViewById(R.id.life_oil_province),
            findViewById(R.id.life_oil_prices),
            findViewById(R.id.life_oil_history),
            findViewById(R.id.life_oil_error),
        )
        binding.back.setOnClickListener(OilPriceClickListener(this, 0))
        binding.provinceButton.setOnClickListener(OilPriceClickListener(this, 1))
        binding.errorText.setOnClickListener(OilPriceClickListener(this, 2))
        lifecycleScope.launch {
            // runCatching makes a failed read count as no saved province.
            province = runCatching { FoodDataRepository.selectedProvinceName() }.getOrNull()
            if (province == null) {
                // With the permission already granted, the location is requested at once;
                // otherwise the request goes to the permission launcher, whose callback receives
                // the answer.
                if (ContextCompat.checkSelfPermission(this@LifeOilPriceActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    startLocation()
                } else {
                    permissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
                }
            }
            // Runs whether or not a location request is pending, so prices load while the location
            // is still on its way. applyRegions matches against whatever oilPrices holds when the
            // regions arrive.
            loadPrices(false)
        }
    }

    override fun onDestroy() {
        // Cancelling the signal stops a pending current-location request, so its consumer is not
        // called after the activity is destroyed.
        locationRequest?.cancel()
        locationRequest = null
        super.onDestroy()
    }

    fun loadPrices(refresh: Boolean) {
        // Hides a previous error before the new load starts.
        binding.errorText.visibility = View.GONE
        lifecycleScope.launch { OilPriceLoadLambda(1, refresh, null, this@LifeOilPriceActivity)() }
    }

    /** Asks the device once for its location; DispatchConsumer turns it into regions. */
    fun startLocation() {
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationClient = manager
        val signal = CancellationSignal()
        locationRequest = signal
        // Asks the network provider once, and delivers the result on the main thread. A
        // SecurityException from missing permission clears locationRequest, and no location
        // follows.
        try {
            LocationManagerCompat.getCurrentLocation(
                manager, LocationManager.NETWORK_PROVIDER, signal, ContextCompat.getMainExecutor(this), DispatchConsumer(this, 0) as Consumer<Location>,
            )
        } catch (e: SecurityException) {
            locationRequest = null
        }
    }

    /** The first resolved region that has prices becomes the province, unless one was chosen. */
    fun applyRegions(regions: List<String>) {
        // A province that was already saved or picked wins over the location.
        if (province != null) return
        val prices = oilPrices?.prices.orEmpty().filterIsInstance<LifeOilPrice>()
        // Regions are tried in order, and each is matched by prefix against the provinces that
        // have prices; for example, the region "Guangdong Province" matches the price entry
        // "Guangdong". Empty names are excluded because every string starts with an empty prefix.
        val match = regions.firstNotNullOfOrNull { region ->
            prices.firstOrNull { region.startsWith(it.province.orEmpty()) && !it.province.isNullOrEmpty() }?.province
        } ?: return
        selectProvince(match)
    }

    fun selectProvince(selected: String) {
        province = selected
        // The save runs in the background and its failure is ignored; the screen redraws at once.
        lifecycleScope.launch { runCatching { FoodDataRepository.saveSelectedProvince(selected) } }
        renderPrices()
    }

    fun renderPrices() {
        val prices = oilPrices?.prices.orEmpty().filterIsInstance<LifeOilPrice>()
        // When the chosen province has no entry, the first entry is shown instead, so the button
        // then names that entry's province.
        val current = prices.firstOrNull { it.province == province } ?: prices.firstOrNull()
        binding.provinceButton.text = getString(R.string.life_redesign_oil_province, current?.province ?: province ?: "")
        binding.prices.removeAllViews()
        // There are no prices at all: the error text is shown and made clickable.
        if (current == null) {
            binding.errorText.visibility = View.VISIBLE
            binding.errorText.isClickable = true
            binding.errorText.setText(R.string.life_oil_no_data)
            return
        }
        binding.errorText.visibility = View.GONE
        // Always four rows in this fixed order; a grade without a price shows the no-data text.
        listOf("92#" to current.gasoline92, "95#" to current.gasoline95, "98#" to current.gasoline98, "0#" to current.diesel0)
            .forEach { (grade, price) ->
                val row = TextView(this)
                row.text = "$grade  " + (price?.let { getString(R.string.life_redesign_oil_amount, it) } ?: getString(R.string.life_oil_no_data))
                binding.prices.addView(row)
            }
    }

    fun renderHistory() {
        val snapshot = oilPrices ?: return
        // The fetch time is formatted in the device's time zone with a fixed pattern; Locale.CHINA
        // only affects locale-sensitive parts of the format.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(snapshot.fetchedAtMillis))
        binding.history.text = getString(R.string.life_oil_updated_at, time)
    }

    companion object {
        @JvmField val INITIAL_STATE = 0
        @JvmField val INIT_MARKER = 0
        @JvmField val DEFAULT_VALUE = 0
        @JvmField val marker = 0
    }
}
