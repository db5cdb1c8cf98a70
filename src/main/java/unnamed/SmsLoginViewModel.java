/*
 * Runs an SMS login form through three MutableStateFlows, each also wrapped in a StateHolder: the
 * form state, the send-code button text and a loading flag. Every form change passes through
 * validateForm, which decides whether a code may be sent and whether login is possible. retryCount
 * holds the remaining countdown seconds: sends are blocked while it is above zero, and
 * refreshSendCodeText shows it. sendVerificationCode checks the form, then launches the send in
 * viewModelScope.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModelKt;

import com.wh.yuyabo.R;

import java.util.Objects;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModel;

public final class SmsLoginViewModel extends ViewModel {
   public static final long DELAY_MS;
   /** The resend countdown's tick: DELAY_MS in milliseconds. */
   public static final long TICK_MS = 500L;
   public static final int INITIAL_COUNT;
   public final Application application;
   public final StateHolder loadingUi;
   public final LocalStore2 authLogger;
   public final StateHolder formUiState;
   public final MutableStateFlow formState;
   public final MutableStateFlow loadingState;
   public final MutableStateFlow sendCodeTextState;
   public final StateHolder sendCodeTextUi;
   public final AuthRepository events;
   public int retryCount;
   public Job sendJob;
   public Job countdownJob;
   public Job timerJob;

   public SmsLoginViewModel(Application application) {
      super();
      // application is assigned first because buildSendCodeText, called a few steps later, reads
      // its strings through it.
      this.application = application;
      this.events = new AuthRepository();
      this.authLogger = LocalStore.INSTANCE.getStore("auth");
      // validateForm runs here while retryCount still holds its default of 0, so the initial send
      // flag depends only on PhoneValidator's verdict on the empty mobile number.
      MutableStateFlow formFlow = StateFlowFactory.create(this.validateForm(new AuthSmsLoginUiState("", "", false, false, false, false)));
      this.formState = formFlow;
      MutableStateFlow textFlow = StateFlowFactory.create(this.buildSendCodeText(0, false));
      this.sendCodeTextState = textFlow;
      MutableStateFlow loadingFlow = StateFlowFactory.create(Boolean.FALSE);
      this.loadingState = loadingFlow;
      this.formUiState = new StateHolder(formFlow);
      this.sendCodeTextUi = new StateHolder(textFlow);
      this.loadingUi = new StateHolder(loadingFlow);
      // The task is launched last, after every flow and holder has been assigned.
      CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ResumableTask(5, this, null), 3);
   }

   /**
    * A positive seconds value takes priority over resend. Example: (30, true) gives the retry text
    * formatted with 30, (0, true) gives the resend text, and (0, false) gives the first-send text.
    */
   public final String buildSendCodeText(int seconds, boolean resend) {
      Application app = this.application;
      String text;
      if (seconds > 0) {
         text = app.getString(R.string.auth_sms_login_send_code_retry, Integer.valueOf(seconds));
      } else if (resend) {
         text = app.getString(R.string.auth_sms_login_resend);
      } else {
         text = app.getString(R.string.auth_sms_login_send_code);
      }

      return text;
   }

   // Recomputes whether sending a code and logging in are allowed.
   public final AuthSmsLoginUiState validateForm(AuthSmsLoginUiState state) {
      // Both values are trimmed before checking, so surrounding spaces never block validation. A
      // code of 12345 followed by a space trims to five characters, so login stays off.
      String mobile = StringUtils.trim(state.mobile).toString();
      String code = StringUtils.trim(state.code).toString();
      return AuthSmsLoginUiState.copy(state, (String)null, (String)null, false, false, PhoneValidator.isValid(mobile) && this.retryCount <= 0, state.codeInputVisible && state.agreementChecked && PhoneValidator.isValid(mobile) && code.length() == 6, 15);
   }

   public final void refreshSendCodeText() {
      // The resend wording follows codeInputVisible: once the code field has been shown, a
      // finished countdown offers a resend.
      this.sendCodeTextState.setValue(this.buildSendCodeText(this.retryCount, ((AuthSmsLoginUiState)this.formState.getValue()).codeInputVisible));
   }

   public final void sendVerificationCode() {
      Job job = this.sendJob;
      boolean running = false;
      // While a send is still running, further taps do nothing until that job completes.
      if (job != null && job.isActive()) {
         running = true;
      }

      if (!running) {
         AuthSmsLoginUiState state = (AuthSmsLoginUiState)this.formState.getValue();
         // The agreement is checked before the mobile number, so a user with both problems sees
         // only the agreement message, shown as a WARNING rather than an ERROR.
         if (!state.agreementChecked) {
            Application app = this.application;
            UiMessage message = new UiMessage((String)Objects.requireNonNull(app.getString(R.string.auth_sms_login_agreement_required)), MessageLevel.LOW, StatusLevel.WARNING);
            this.showMessage(message);
         } else if (!state.sendSmsEnabled) {
            Application app = this.application;
            UiMessage message = new UiMessage((String)Objects.requireNonNull(app.getString(R.string.auth_sms_login_mobile_invalid)), MessageLevel.LOW, StatusLevel.ERROR);
            this.showMessage(message);
         } else {
            String mobile = StringUtils.trim(state.mobile).toString();
            this.sendJob = CoroutineLauncher.launch(
               ViewModelKt.getViewModelScope(this), null, null, new SuspendTaskContinuation(this, mobile, null, 6), 3
            );
         }
      }
   }

   /** Shows the message as a toast in its tone. */
   public final void showMessage(UiMessage message) {
      ToastHelper.show(this.application, message.message, message.tone);
   }

   public final void setAgreementChecked(boolean checked) {
      MutableStateFlow flow;
      Object current;
      AuthSmsLoginUiState updated;
      // Each pass re-reads the current state and rebuilds the update from it. The loop repeats
      // until flow.compareAndSet accepts the pair.
      do {
         flow = this.formState;
         current = flow.getValue();
         AuthSmsLoginUiState state = (AuthSmsLoginUiState)current;
         // validateForm runs inside the loop so the flags come from the same snapshot that
         // compareAndSet compares against.
         updated = this.validateForm(AuthSmsLoginUiState.copy(state, (String)null, (String)null, checked, false, false, false, 59));
      } while(!flow.compareAndSet(current, updated));

   }

   static {
      INITIAL_COUNT = 0;
      DELAY_MS = DurationUtils.toDuration(500, TimeUnitCompat.MILLISECONDS);
   }
}
