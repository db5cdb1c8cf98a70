/*
 * A FlowCollector whose kind chooses both what a collected value does and which function reference
 * it reports as its delegate. Kind 0 renders an AuthBindMobileActivity's inputs and buttons from
 * an AuthBindMobileUiState, kind 1 sets a Button's text, kind 2 passes a PageState to
 * EarnDetailsActivity.renderState, and any other kind applies an AuthState change to
 * MainActivity's tabs, pages and popup state. equals and hashCode both go through
 * getFunctionDelegate, so two observers match when their delegates match. target must have the
 * type that its kind casts it to, or emit and getFunctionDelegate throw.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import com.brivelix.auth.impl.ui.activity.AuthBindMobileActivity;
import com.brivelix.earn.impl.ui.activity.EarnDetailsActivity;
import com.brivelix.yuehome.MainActivity;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateObserver implements FlowCollector, FunctionAdapter {
    public final int kind;
    public final KeyEvent.Callback target;

    public StateObserver(KeyEvent.Callback callback, int n) {
        this.kind = n;
        this.target = callback;
    }

    /**
     * Every kind runs the same test. The other object must be both a FlowCollector and a
     * FunctionAdapter, and the result is whether the two function delegates are equal. Anything
     * else, null included, gives false.
     */
    public final boolean equals(Object object) {
        int n = this.kind;
        boolean bl = false;
        boolean bl2 = false;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (object instanceof FlowCollector && object instanceof FunctionAdapter) {
                        bl2 = ObjectUtils.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)object).getFunctionDelegate());
                    }
                    return bl2;
                }
                bl2 = bl;
                if (object instanceof FlowCollector) {
                    bl2 = bl;
                    if (object instanceof FunctionAdapter) {
                        bl2 = ObjectUtils.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)object).getFunctionDelegate());
                    }
                }
                return bl2;
            }
            bl2 = bl;
            if (object instanceof FlowCollector) {
                bl2 = bl;
                if (object instanceof FunctionAdapter) {
                    bl2 = ObjectUtils.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)object).getFunctionDelegate());
                }
            }
            return bl2;
        }
        bl2 = bl;
        if (object instanceof FlowCollector) {
            bl2 = bl;
            if (object instanceof FunctionAdapter) {
                bl2 = ObjectUtils.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)object).getFunctionDelegate());
            }
        }
        return bl2;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        int n = this.kind;
        Unit result = null;
        switch (n) {
            case 0: {
                AuthBindMobileUiState uiState = (AuthBindMobileUiState) object;
                AuthBindMobileActivity activity = (AuthBindMobileActivity) this.target;
                AgreementDetailBinding binding = activity.binding;
                // binding is checked before each use; when it is unset, throwUninitialized throws,
                // so the throw null after it is never reached.
                if (binding == null) {
                    ObjectUtils.throwUninitialized("binding");
                    throw null;
                }
                EditText phoneInput = (EditText) binding.phoneInput;
                String phone = uiState.phone;
                // Drops every non-digit, such as the spaces added by earlier formatting, so the
                // text is rebuilt from digits only.
                StringBuilder digits = new StringBuilder();
                int length = phone.length();
                for (int i = 0; i < length; i++) {
                    char ch = phone.charAt(i);
                    if (Character.isDigit(ch)) {
                        digits.append(ch);
                    }
                }
                // keep at most 11 digits and group them as 3-4-4
                String trimmed = StringUtils.take(11, digits.toString());
                StringBuilder formatted = new StringBuilder();
                int position = 0;
                int i = 0;
                while (i < trimmed.length()) {
                    char ch = trimmed.charAt(i);
                    int next = position + 1;
                    // Puts a space before the 4th and 8th digit, so 12345678901 becomes 123 4567
                    // 8901 and 12345 becomes 123 45.
                    if (position == 3 || position == 7) {
                        formatted.append(' ');
                    }
                    formatted.append(ch);
                    i++;
                    position = next;
                }
                ImageLoader.setText(phoneInput, formatted.toString());
                AgreementDetailBinding codeBinding = activity.binding;
                if (codeBinding == null) {
                    ObjectUtils.throwUninitialized("binding");
                    throw null;
                }
                // The code text is shown as it is in the state, without any filtering.
                ImageLoader.setText((EditText) codeBinding.codeInput, uiState.code);
                AgreementDetailBinding sendBinding = activity.binding;
                if (sendBinding == null) {
                    ObjectUtils.throwUninitialized("binding");
                    throw null;
                }
                ((Button) sendBinding.sendCodeButton).setEnabled(uiState.sendCodeEnabled);
                AgreementDetailBinding submitBinding = activity.binding;
                if (submitBinding == null) {
                    ObjectUtils.throwUninitialized("binding");
                    throw null;
                }
                ((Button) submitBinding.submitButton).setEnabled(uiState.submitEnabled);
                return Unit.INSTANCE;
            }
            case 1: {
                CharSequence text = (CharSequence) object;
                ((Button) this.target).setText(text);
                return Unit.INSTANCE;
            }
            case 2: {
                PageState pageState = (PageState) object;
                EarnDetailsActivity activity = (EarnDetailsActivity) this.target;
                // Forwards the page state to the activity's own rendering.
                activity.renderState(pageState);
                return Unit.INSTANCE;
            }
            default: {
                // INFO is the level for the PopupHost and first MainPopupDeferred log messages
                // below; the gate-reset message uses DEBUG.
                LogLevel info = LogLevel.INFO;
                AuthState newState = (AuthState) object;
                MainActivity activity = (MainActivity) this.target;
                AuthState oldState = activity.authState;
                // Only a changed state is handled. A repeated equal state leaves the activity
                // untouched and still returns Unit.
                if (!ObjectUtils.areEqual(oldState, newState)) {
                    // The new state is stored before any handling, so oldState is the only record
                    // of the previous one from here on.
                    activity.authState = newState;
                    // A PendingAuthState only replaces the stored state and runs none of the
                    // handling below.
                    if (!ObjectUtils.areEqual(newState, PendingAuthState.INSTANCE)) {
                        if (ObjectUtils.areEqual(newState, AnonymousAuthState.INSTANCE)) {
                            // A tab requested before login is dropped only when leaving a
                            // logged-in session; coming from any other state keeps it.
                            if (oldState instanceof LoggedIn) {
                                activity.pendingLoginTab = null;
                            }
                            MainPageAdapter adapter = activity.mainPageAdapter;
                            if (adapter == null) {
                                ObjectUtils.throwUninitialized("mainPageAdapter");
                                throw null;
                            }
                            // Resets the page adapter. When a promotion request exists, it also
                            // increments its counter and clears its first value, so nothing from
                            // the old session carries over.
                            adapter.reset();
                            PromotionSearchRequest launchManager = activity.promotionRequest;
                            if (launchManager != null) {
                                CounterLaunchManager manager = (CounterLaunchManager) launchManager;
                                manager.counter1.incrementAndGet();
                                manager.first.setValue(null);
                            }
                            ActivityMainBinding binding = activity.binding;
                            if (binding == null) {
                                ObjectUtils.throwUninitialized("binding");
                                throw null;
                            }
                            int currentItem = binding.mainViewPager.getCurrentItem();
                            // the store tab is not available after logout
                            if (WebHelper.tabFromId(currentItem) == MainTab2.STORE) {
                                activity.selectTab(MainTab2.HOME);
                            }
                            // transition maps the new state to a LifecycleEvent. The popup reset
                            // below runs only when that event is LOGOUT and a popup has already
                            // fired in this session.
                            LifecycleEvent event = activity.sceneCallback.transition(newState);
                            if (activity.popupFired && event == LifecycleEvent.LOGOUT) {
                                PopupHost host = activity.popupHost;
                                if (host != null) {
                                    PopupCoordinator coordinator = (PopupCoordinator) host;
                                    CopyOnWriteArrayList sinks = Quill.sinks;
                                    // Finds the sinks that accept this level and tag; the message
                                    // is dispatched only when at least one does.
                                    ArrayList handlers = Quill.sinksFor(info, "PopupHost");
                                    if (!handlers.isEmpty()) {
                                        Quill.dispatch(handlers, info, "PopupHost", null,
                                                "clearSession: reset scheduler and live cache.");
                                    }
                                    // Clears the coordinator's session, then sets its popup state
                                    // to mode 1 with suppression off.
                                    PopupCoordinator.clearSession();
                                    PopupState popupState = coordinator.popupState;
                                    popupState.mode = 1;
                                    popupState.suppressed = false;
                                }
                                MainActivity.reportEvent(event);
                                DeferredPopupGate deferred = activity.getStartupGate();
                                // A deferred gate that has not fired is fired once before its
                                // reset; the log text gives the reason as unblocking home.
                                if (!deferred.fired) {
                                    CopyOnWriteArrayList sinks = Quill.sinks;
                                    ArrayList handlers = Quill.sinksFor(info, "MainPopupDeferred");
                                    if (!handlers.isEmpty()) {
                                        Quill.dispatch(handlers, info, "MainPopupDeferred", null,
                                                "Session cleared before deferred fired; fire once to unblock home.");
                                    }
                                    deferred.fire();
                                }
                                // After the optional fire, all three gate flags are cleared so the
                                // next session starts from a fresh gate.
                                deferred.pending = false;
                                deferred.blocked = false;
                                deferred.fired = false;
                                CopyOnWriteArrayList sinks = Quill.sinks;
                                LogLevel debug = LogLevel.DEBUG;
                                ArrayList handlers = Quill.sinksFor(debug, "MainPopupDeferred");
                                if (!handlers.isEmpty()) {
                                    Quill.dispatch(handlers, debug, "MainPopupDeferred", null,
                                            "Deferred gate reset for new session.");
                                }
                                // popupFired false with initialized true sends the next LoggedIn
                                // state into the cold-start branch.
                                activity.popupFired = false;
                                activity.initialized = true;
                            }
                            // Runs on each logout, whether or not the popup reset above ran.
                            activity.fireOnce();
                        } else {
                            // Any state other than pending, anonymous or LoggedIn ends in
                            // noBranchMatched and returns null instead of Unit.
                            if (!(newState instanceof LoggedIn)) {
                                Debug.noBranchMatched();
                                return result;
                            }
                            // The event is worked out for each login but reported at the end only
                            // when it is not null.
                            LifecycleEvent event = activity.sceneCallback.transition(newState);
                            // a different user logged in: drop data of the previous one
                            if (oldState instanceof LoggedIn
                                    && !ObjectUtils.areEqual(((LoggedIn) oldState).centerUserId, ((LoggedIn) newState).centerUserId)) {
                                MainPageAdapter adapter = activity.mainPageAdapter;
                                if (adapter == null) {
                                    ObjectUtils.throwUninitialized("mainPageAdapter");
                                    throw null;
                                }
                                adapter.reset();
                                // Same reset as on logout, followed by a relaunch of the promotion
                                // request.
                                PromotionSearchRequest launchManager = activity.promotionRequest;
                                if (launchManager != null) {
                                    CounterLaunchManager manager = (CounterLaunchManager) launchManager;
                                    manager.counter1.incrementAndGet();
                                    manager.first.setValue(null);
                                }
                                PromotionSearchRequest relaunchManager = activity.promotionRequest;
                                if (relaunchManager != null) {
                                    ((CounterLaunchManager) relaunchManager).relaunch();
                                }
                            }
                            // A pending tab opens once the store service is present and the theme
                            // is active. Otherwise it is cleared only when hasPendingLoginTab is
                            // set, and kept for a later login state when it is not.
                            MainTab2 pendingTab = activity.pendingLoginTab;
                            if (pendingTab != null) {
                                if (MainActivity.getStoreService() != null && ThemeAware.isThemeActive()) {
                                    activity.pendingLoginTab = null;
                                    activity.hasPendingLoginTab = false;
                                    activity.selectTab(pendingTab);
                                } else if (activity.hasPendingLoginTab) {
                                    activity.pendingLoginTab = null;
                                }
                            }
                            // After a logout, the first login runs the cold start once and sets
                            // popupFired, so the fireOnce branch is skipped until the next
                            // logout.
                            if (activity.initialized) {
                                activity.initialized = false;
                                activity.popupFired = true;
                                // With a popup host, the live entrance's auto-present suppression
                                // is cleared before the coordinator's cold start. Without a host,
                                // the startup gate is fired directly.
                                PopupHost host = activity.popupHost;
                                if (host != null) {
                                    PopupCoordinator coordinator = (PopupCoordinator) host;
                                    CopyOnWriteArrayList sinks = Quill.sinks;
                                    ArrayList handlers = Quill.sinksFor(info, "PopupHost");
                                    if (!handlers.isEmpty()) {
                                        Quill.dispatch(handlers, info, "PopupHost", null,
                                                "onNewLoginSessionReady: clear auto-present suppression then cold start.");
                                    }
                                    LivePopupController entrance = PopupCoordinator.resolveLiveEntrance();
                                    if (entrance != null) {
                                        entrance.clearAutoPresentSuppression();
                                    }
                                    coordinator.onColdStartReady();
                                } else {
                                    activity.getStartupGate().fire();
                                }
                            } else if (!activity.popupFired) {
                                activity.fireOnce();
                            }
                            if (event != null) {
                                MainActivity.reportEvent(event);
                            }
                        }
                    }
                }
                result = Unit.INSTANCE;
                return result;
            }
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        int n = this.kind;
        Object object = this.target;
        switch (n) {
            default: {
                return new FunctionReferenceImpl(2, (MainActivity)object, MainActivity.class, "handleLoginStateChanged", "handleLoginStateChanged(Lcom/brivelix/auth/api/model/AuthLoginState;)V", 4);
            }
            case 2: {
                return new FunctionReferenceImpl(2, (EarnDetailsActivity)object, EarnDetailsActivity.class, "render", "render(Lcom/brivelix/earn/impl/viewmodel/EarnDetailsViewModel$State;)V", 4);
            }
            case 1: {
                return new FunctionReferenceImpl(2, (Button)object, Button.class, "setText", "setText(Ljava/lang/CharSequence;)V", 4);
            }
            // Case 0 has no body, so it falls to the return after the switch.
            case 0:
        }
        return new FunctionReferenceImpl(2, (AuthBindMobileActivity)object, AuthBindMobileActivity.class, "render", "render(Lcom/brivelix/auth/impl/model/state/AuthBindMobileUiState;)V", 4);
    }

    /**
     * Every kind hashes the delegate, so observers that are equal by their delegates also get
     * equal hashes.
     */
    public final int hashCode() {
        switch (this.kind) {
            default: {
                return this.getFunctionDelegate().hashCode();
            }
            case 2: {
                return this.getFunctionDelegate().hashCode();
            }
            case 1: {
                return this.getFunctionDelegate().hashCode();
            }
            case 0:
        }
        return this.getFunctionDelegate().hashCode();
    }
}
