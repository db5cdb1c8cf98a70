package com.brivelix.auth.impl.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import android.widget.EditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AgreementDetailBinding
import unnamed.AuthBindMobileClickListener
import unnamed.AuthLoginManager
import unnamed.AuthSessionIdProvider
import unnamed.BackPressHandler
import unnamed.BindMobileViewModel
import unnamed.PhoneInputWatcher
import unnamed.StartupTaskContinuation
import unnamed.ViewModelStoreSupplier

/**
 * The WeChat login found no number on the account: this page binds one (number, SMS code, bind)
 * for the login session whose id the launching intent carries.
 */
class AuthBindMobileActivity : AppCompatActivity() {

    lateinit var binding: AgreementDetailBinding

    /** The login session id from the launching intent ("" when it is missing). */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val sessionId: Lazy<String> = lazy(AuthSessionIdProvider(this, 1) as () -> String)

    @Suppress("UNCHECKED_CAST")
    val viewModel: BindMobileViewModel by ViewModelLazy(
        BindMobileViewModel::class,
        ViewModelStoreSupplier(this, 0) as () -> ViewModelStore,
        AuthSessionIdProvider(this, 0) as () -> ViewModelProvider.Factory,
        ViewModelStoreSupplier(this, 1) as () -> CreationExtras,
    )

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AgreementDetailBinding.inflateBindMobile(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 2))
        binding.back.setOnClickListener(AuthBindMobileClickListener(this, 0))
        binding.sendCodeButton.setOnClickListener(AuthBindMobileClickListener(this, 1))
        binding.submitButton.setOnClickListener(AuthBindMobileClickListener(this, 2))
        (binding.phoneInput as EditText).addTextChangedListener(PhoneInputWatcher(this, 0))
        (binding.codeInput as EditText).addTextChangedListener(PhoneInputWatcher(this, 1))
        lifecycleScope.launch {
            // The page's state, button text and events are collected while it is started.
            repeatOnLifecycle(Lifecycle.State.STARTED, StartupTaskContinuation(0, this@AuthBindMobileActivity, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun onBackClicked() {
        onBackPressedDispatcher.onBackPressed()
    }

    /** Leaving without binding: the login ends unbound and the page closes. */
    fun handleBack() {
        AuthLoginManager.emitBindingCancelled(viewModel.uiState.value.phone)
        finish()
    }

    companion object {
        const val FLAGS = 0
        const val INIT_TOKEN = 0
    }
}
