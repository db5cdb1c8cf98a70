/*
 * Tracks foreground app sessions from activity lifecycle callbacks and account changes, and turns
 * them into usage events pushed onto eventChannel. Starting or resuming an activity calls
 * maybeStartSession, which opens a session only when every gate passes: initialized, an account
 * event seen, a started activity, not suppressed, screen interactive and keyguard unlocked.
 * Opening a session emits app_active and relaunches the heartbeat job. Stopping the last activity
 * outside a configuration change calls endSession, which flushes usage segments and clears the
 * session id. Account events from onTokenState go through handleAccountEvent, which closes
 * segments under the old user and may emit an identify event; both launched coroutines use the
 * main dispatcher.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class AppUsageTracker implements Application.ActivityLifecycleCallbacks {
   public static AppUsageTracker instance;
   public boolean initialized;
   public String accountId;
   public boolean accountEventReceived;
   public final Application application;
   /**
    * Started-but-not-stopped activities, kept in a weak-keyed set so an activity that is never
    * stopped is not held in memory; emptiness is what marks the app as backgrounded.
    */
   public final Set activities;
   /**
    * Created with Integer.MAX_VALUE capacity; enqueueEvents only uses the non-suspending offer and
    * logs when it returns false.
    */
   public final CommandChannel eventChannel;
   public Job heartbeatJob;
   /**
    * True until the first non-anonymous account event, so the first identify is tagged
    * session_restore unless it is an account switch.
    */
   public boolean restoring;
   public final CoroutineScope scope;
   public final ScreenBluetoothReceiver timeoutTask;
   public boolean suppressed;
   /**
    * Chosen in onActivityCreated from the first activity's intent and reset to "unknown" by
    * endSession, so each session reports how that visit began.
    */
   public String entrySource;
   public final UsageTracker session;

   public AppUsageTracker(Application application, CoroutineScope scope) {
      this.application = application;
      this.scope = scope;
      this.session = new UsageTracker();
      Set set = Collections.newSetFromMap(new WeakHashMap());
      set.getClass();
      this.activities = set;
      this.eventChannel = CommonUtils.createChannel(Integer.MAX_VALUE, BufferOverflow.SUSPEND);
      this.restoring = true;
      this.entrySource = "unknown";
      this.timeoutTask = new ScreenBluetoothReceiver(this, 0);
   }

   /**
    * Called per auth state; it derives the new account id, closes the current usage segment if the
    * tracked user changed, records the account, then retries starting a session.
    */
   public static final void handleAccountEvent(AppUsageTracker tracker, AuthState state) {
      tracker.accountEventReceived = true;
      // An anonymous state only satisfies the account-event gate; accountId and the session user
      // stay unchanged.
      if (state instanceof AnonymousAuthState) {
         tracker.maybeStartSession();
         return;
      }

      LoggedIn loggedIn;
      if (state instanceof LoggedIn) {
         loggedIn = (LoggedIn) state;
      } else {
         loggedIn = null;
      }

      String newAccountId = null;
      if (loggedIn != null) {
         Long centerUserId = loggedIn.centerUserId;
         // Only a positive centerUserId yields an account id; a non-LoggedIn state, a null id or
         // an id of 0 all give null, which later reads as a logout.
         if (centerUserId != null && centerUserId.longValue() > 0L) {
            newAccountId = String.valueOf(centerUserId.longValue());
         }
      }

      String identifyType;
      // For example, accountId "12" and new id "34" give account_switch; with no earlier account
      // the first event gives session_restore, later ones login.
      if (tracker.accountId != null && newAccountId != null && !tracker.accountId.equals(newAccountId)) {
         identifyType = "account_switch";
      } else if (tracker.restoring) {
         identifyType = "session_restore";
      } else {
         identifyType = "login";
      }

      UsageTracker session = tracker.session;
      long elapsedRealtime = SystemClock.elapsedRealtime();
      String userId = null;
      if (newAccountId != null) {
         String trimmed = StringUtils.trim(newAccountId).toString();
         if (trimmed != null && trimmed.length() > 0 && !trimmed.equals("0")) {
            userId = trimmed;
         }
      }

      List events;
      // Same user as the session already holds (including both null) produces no events.
      if (ObjectUtils.areEqual(session.userId, userId)) {
         events = EmptyList.INSTANCE;
      } else {
         String reason;
         if (userId == null) {
            reason = "logout";
         } else if (session.userId == null) {
            reason = "identity_change";
         } else {
            reason = "account_switch";
         }

         // Segments are built before userId is replaced, so buildUsageSegments still sees the
         // previous user; reason is logout for a null new user, identity_change when there was
         // none before, otherwise account_switch.
         List segments = session.buildUsageSegments(elapsedRealtime, reason);
         ArrayList withIdentify = new ArrayList(segments);
         session.userId = userId;
         // The identify event is added only while a session is open and the new user is known,
         // timestamped with segmentStartTime as read after the segments were built.
         if (session.sessionId != null && userId != null) {
            long segmentStartTime = session.segmentStartTime;
            Map properties = Collections.singletonMap("identify_type", identifyType);
            properties.getClass();
            withIdentify.add(session.buildEvent("app_user_identify", segmentStartTime, properties));
         }
         events = withIdentify;
      }

      tracker.enqueueEvents(events);
      tracker.accountId = newAccountId;
      tracker.restoring = false;
      // Runs last so the account-event gate in maybeStartSession already sees accountEventReceived
      // and the new accountId.
      tracker.maybeStartSession();
   }

   /**
    * The account source read by the heartbeat task's kind 0. Without one the session starts
    * anonymous; with one every auth state it holds is handled as an account event.
    */
   public final void onTokenState(StateHolder tokenState) {
      if (tokenState == null) {
         maybeStartSession();
         return;
      }
      // Collection runs in scope on the main dispatcher until scope is cancelled, handing each
      // emitted state to an EventCollector built with this tracker and 0.
      CoroutineLauncher.launch(this.scope, Dispatchers.getMain(), null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, continuation) -> tokenState.flow.collect(new EventCollector(this, 0), continuation), 2);
   }

   public final void enqueueEvents(List events) {
      for (AppUsageEvent event : (List<AppUsageEvent>) events) {
         // A failed offer drops that event; the warning is logged only when a WARN sink is
         // registered for this tag, and the loop goes on with the remaining events.
         if (!this.eventChannel.offer(event)) {
            CopyOnWriteArrayList loggers = Quill.sinks;
            LogLevel level = LogLevel.WARN;
            ArrayList targets = Quill.sinksFor(level, "AppUsageTracker");
            if (targets.isEmpty()) {
               continue;
            }
            Quill.dispatch(targets, level, "AppUsageTracker", null, "Account metrics event queue is unavailable.");
         }
      }
   }

   public final void maybeStartSession() {
      Context context = this.application;
      Object powerService = context.getSystemService(PowerManager.class);
      powerService.getClass();
      PowerManager powerManager = (PowerManager) powerService;
      Object keyguardService = context.getSystemService(KeyguardManager.class);
      keyguardService.getClass();
      KeyguardManager keyguardManager = (KeyguardManager) keyguardService;
      // Any failed gate returns with no event; onActivityResumed retries, so a start blocked by a
      // locked keyguard can succeed on a later resume.
      if (this.initialized && this.accountEventReceived && !this.activities.isEmpty() && !this.suppressed && powerManager.isInteractive() && !keyguardManager.isKeyguardLocked()) {
         long currentTimeMillis = System.currentTimeMillis();
         long elapsedRealtime = SystemClock.elapsedRealtime();
         String accountId = this.accountId;
         String entrySource = this.entrySource;
         entrySource.getClass();
         UsageTracker session = this.session;
         List events;
         // An already open session emits nothing and leaves the running heartbeat untouched.
         if (session.sessionId != null) {
            events = EmptyList.INSTANCE;
         } else {
            session.sessionId = UUID.randomUUID().toString();
            String userId;
            // Blank, whitespace-only or "0" account ids become a null user, so the session starts
            // anonymous.
            if (accountId == null || (userId = StringUtils.trim(accountId).toString()) == null || userId.length() <= 0 || userId.equals("0")) {
               userId = null;
            }

            session.userId = userId;
            session.segmentStartTime = currentTimeMillis;
            session.lastTrackedTime = elapsedRealtime;
            String activeTime = String.valueOf(currentTimeMillis);
            Pair2 activeTimePair = new Pair2("active_time", activeTime);
            // session.tracking is set true right after the first app_active, so that one reads
            // cold_start and every later session here reads foreground_return.
            String startType = session.tracking ? "foreground_return" : "cold_start";
            AppUsageEvent event = session.buildEvent("app_active", currentTimeMillis,
                  CommonUtils.toMapOrEmpty(activeTimePair, new Pair2("start_type", startType), new Pair2("entry_source", entrySource)));
            session.tracking = true;
            events = CoroutineUtils.listOf(event);
         }

         this.enqueueEvents(events);
         if (!events.isEmpty()) {
            Job previousJob = this.heartbeatJob;
            // The old heartbeat is cancelled before relaunching so only one heartbeat job is
            // tracked per session.
            if (previousJob != null) {
               previousJob.cancel(null);
            }

            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            CoroutineDispatcher mainDispatcher = Dispatchers.getMain();
            HeartbeatTask task = new HeartbeatTask(1, this);
            this.heartbeatJob = CoroutineLauncher.launch(this.scope, mainDispatcher, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, continuation) -> task.run(continuation), 2);
         }
      }
   }

   public final void endSession(String reason) {
      // Cancels the heartbeat first so it cannot fire into the closing session, then closes the
      // usage segments with reason and clears sessionId so the next maybeStartSession opens a
      // fresh session.
      Job job = this.heartbeatJob;
      if (job != null) {
         job.cancel(null);
      }

      this.heartbeatJob = null;
      long elapsedRealtime = SystemClock.elapsedRealtime();
      UsageTracker session = this.session;
      List events = session.buildUsageSegments(elapsedRealtime, reason);
      session.sessionId = null;
      this.enqueueEvents(events);
      // Reset so a later session takes its source from its own first created activity rather than
      // inheriting this one.
      this.entrySource = "unknown";
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
      activity.getClass();
      // Only the first activity created while none is started decides the entry source; activities
      // opened inside the app do not change it.
      if (this.activities.isEmpty()) {
         Intent intent = activity.getIntent();
         String action;
         if (intent != null) {
            action = intent.getAction();
         } else {
            action = null;
         }

         boolean isDeeplink = ObjectUtils.areEqual(action, "android.intent.action.VIEW");
         String source = "deeplink";
         if (!isDeeplink) {
            if (intent != null) {
               action = intent.getAction();
            } else {
               action = null;
            }

            boolean isLauncher;
            // When intent is null the action is null, so the equality check fails and hasCategory
            // is never called on null.
            if (ObjectUtils.areEqual(action, "android.intent.action.MAIN") && intent.hasCategory("android.intent.category.LAUNCHER")) {
               isLauncher = true;
            } else {
               isLauncher = false;
            }

            if (isLauncher) {
               source = "icon";
            } else {
               source = "unknown";
            }
         }

         this.entrySource = source;
      }
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      activity.getClass();
      this.activities.remove(activity);
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      activity.getClass();
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      activity.getClass();
      // Re-checks the gates, since screen and keyguard state may have changed since the activity
      // started.
      this.maybeStartSession();
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
      activity.getClass();
      bundle.getClass();
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      activity.getClass();
      this.activities.add(activity);
      this.maybeStartSession();
   }

   @Override
   public final void onActivityStopped(Activity activity) {
      activity.getClass();
      this.activities.remove(activity);
      // A configuration change stops the activity only to recreate and start it again, so the
      // session is not ended then.
      if (this.activities.isEmpty() && !activity.isChangingConfigurations()) {
         this.endSession("background");
      }
   }
}
