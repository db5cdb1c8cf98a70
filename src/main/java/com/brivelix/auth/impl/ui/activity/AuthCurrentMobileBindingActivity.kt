package com.brivelix.auth.impl.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.launch
import unnamed.AccountChangeLambda
import unnamed.AuthBinding
import unnamed.CurrentMobileViewModelSupplier
import unnamed.DispatchFunction3
import unnamed.EventCollector
import unnamed.LayoutChangeHandler
import unnamed.VerifyCodeViewModel
import unnamed.WindowInsetsHandler
import unnamed.collectSmsState

/**
 * Binds a mobile number to the signed-in account, or changes it ("auth.change_mobile"): the number,
 * its SMS code and the submit button, driven by [VerifyCodeViewModel].
 */
class AuthCurrentMobileBindingActivity : AppCompatActivity() {

    lateinit var binding: AuthBinding

    @Suppress("UNCHECKED_CAST")
    val viewModel: VerifyCodeViewModel by ViewModelLazy(
        VerifyCodeViewModel::class,
        CurrentMobileViewModelSupplier(this, 0) as () -> ViewModelStore,
        DispatchFunction3(this, 7) as () -> ViewModelProvider.Factory,
        CurrentMobileViewModelSupplier(this, 1) as () -> CreationExtras,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, WindowInsetsHandler(0))
        // Phone field and send button go side by side only when both fit.
        binding.phoneRow.addOnLayoutChangeListener(LayoutChangeHandler(this, 0))
        // The view model reads its input from the saved state handle.
        binding.etPhone.doAfterTextChanged {
            viewModel.savedStateHandle["mobile"] = it?.toString().orEmpty()
            viewModel.publishState()
        }
        binding.etCode.doAfterTextChanged {
            viewModel.savedStateHandle["code"] = it?.toString().orEmpty()
            viewModel.publishState()
        }
        binding.btnSendSms.setOnClickListener {
            viewModel.viewModelScope.launch(block = AccountChangeLambda(viewModel, 2))
        }
        binding.submitButton.setOnClickListener {
            viewModel.viewModelScope.launch(block = AccountChangeLambda(viewModel, 1))
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collect(EventCollector(this@AuthCurrentMobileBindingActivity, 1)) }
                collectSmsState(this@AuthCurrentMobileBindingActivity)
            }
        }
    }

    companion object {
        const val FLAGS = 0
        const val STABILITY = 0
    }
}
