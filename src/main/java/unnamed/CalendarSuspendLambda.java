/*
 * Runs as one of two coroutine bodies, chosen by mode. Mode 0 finds a calendar and inserts an
 * event for a live booking with a ten-minute alert reminder. It may also store the event id per
 * tenant, and it returns whether all of this worked. Mode 1 writes or removes one key in a
 * MutablePreferences through a ValueType codec and returns Unit. Each constructor fixes the mode
 * and captures its arguments; create copies them into a fresh instance for every run, and in mode
 * 1 it also keeps the preferences passed in as subject. invoke calls create and then
 * invokeSuspend, which switches on mode again.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.provider.CalendarContract;

import androidx.datastore.preferences.core.MutablePreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

public final class CalendarSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 selects the calendar branch in create, invoke and invokeSuspend; every other value falls
     * to the preferences branch.
     */
    public final int mode;
    /**
     * In mode 0 this holds the bridge from the constructor; in mode 1 it stays null until create
     * stores the preferences object to edit.
     */
    public Object subject;
    /**
     * In mode 0 this is the activity used as Context; in mode 1 it is the value to write, where
     * null asks for removal.
     */
    public final Object value;
    public final Object owner;
    public final String key;
    public final Object helper;

    public CalendarSuspendLambda(Object obj, LocalStore2 nm2, String str, ValueType prefCodec, Continuation continuation2) {
        super(2, continuation2);
        this.mode = 1;
        this.value = obj;
        this.owner = nm2;
        this.key = str;
        this.helper = prefCodec;
    }

    public CalendarSuspendLambda(LiveCalendarBridge liveCalendarBridge, Activity activity, String str, LiveBookCreateResp liveBookCreateResp, LiveBridgeSessionKey liveBridgeSessionKey, Continuation continuation2) {
        super(2, continuation2);
        this.mode = 0;
        this.subject = liveCalendarBridge;
        this.value = activity;
        this.key = str;
        this.owner = liveBookCreateResp;
        this.helper = liveBridgeSessionKey;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        int i = this.mode;
        String str = this.key;
        final Object helperArg = this.helper;
        final Object ownerArg = this.owner;
        Object valueArg = this.value;
        switch (i) {
            case 0:
                // Mode 0 ignores the scope argument and only copies the captured fields.
                return new CalendarSuspendLambda((LiveCalendarBridge) this.subject, (Activity) valueArg, str, (LiveBookCreateResp) ownerArg, (LiveBridgeSessionKey) helperArg, continuation2);
            default:
                CalendarSuspendLambda calendarSuspendLambda = new CalendarSuspendLambda(valueArg, (LocalStore2) ownerArg, str, (ValueType) helperArg, continuation2);
                // The preferences object handed to the lambda becomes subject, where invokeSuspend
                // casts and edits it.
                calendarSuspendLambda.subject = obj;
                return calendarSuspendLambda;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                return ((CalendarSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            default:
                ((CalendarSuspendLambda) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(unit);
                // Mode 1 discards the body's result and always returns Unit.
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        Object valueArg = this.value;
        Object helperArg = this.helper;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                MultiKindHelper multiKindHelper = ((LiveCalendarBridge) this.subject).resultParser;
                Context context = (Activity) valueArg;
                final String eventTitle = this.key;
                Long startTime = ((LiveBookCreateResp) this.owner).getLiveStartTime();
                String tenantId = ((LiveBridgeSessionKey) helperArg).tenantId;
                boolean inserted;
                insert:
                {
                    Object result;
                    try {
                        // Without a calendar id the block is left with inserted false, skipping
                        // the insert, the reminder and the failure log.
                        Long calendarId = MultiKindHelper.findCalendarId(context);
                        inserted = false;
                        if (calendarId == null) {
                            break insert;
                        }
                        // A null live start time falls back to the current time, so the event
                        // starts at the moment of insertion.
                        Long eventId = MultiKindHelper.insertEvent(context, eventTitle, calendarId,
                                startTime != null ? startTime.longValue() : Calendar.getInstance().getTimeInMillis());
                        // A null event id also yields false, and no reminder is added.
                        if (eventId == null) {
                            break insert;
                        }
                        long eventIdValue = eventId;
                        // The reminder fires 10 minutes before the event start; method 1 is the
                        // alert method in CalendarContract.Reminders.
                        ContentValues values = new ContentValues();
                        values.put("event_id", eventId);
                        values.put("minutes", Integer.valueOf(10));
                        values.put("method", Integer.valueOf(1));
                        context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, values);
                        // The event id is kept only for a non-blank tenant id, under the key
                        // event_ plus that id in the private live_book_calendar_store file; for
                        // example, tenant t7 gives the key event_t7.
                        if (!StringsKt.isBlank(tenantId)) {
                            context.getSharedPreferences("live_book_calendar_store", 0).edit()
                                    .putLong("event_".concat(tenantId), eventIdValue).apply();
                        }
                        result = Boolean.TRUE;
                    } catch (Throwable th) {
                        result = new ResultFailure(th);
                    }
                    Throwable error = ResultChecks.exceptionOrNull(result);
                    if (error != null) {
                        CopyOnWriteArrayList sinks = Quill.sinks;
                        LogLevel logLevel = LogLevel.WARN;
                        // The warning is dispatched only when some sink accepts level WARN for the
                        // tag LiveCalendar.
                        ArrayList matching = Quill.sinksFor(logLevel, "LiveCalendar");
                        if (!matching.isEmpty()) {
                            Quill.dispatch(matching, logLevel, "LiveCalendar", error, "Insert live calendar event failed.");
                        }
                    }
                    Boolean bool = Boolean.FALSE;
                    // Success gives TRUE and any failure gives FALSE.
                    inserted = (Boolean) (result instanceof ResultFailure ? bool : result);
                }
                return inserted;
            default:
                ResultUtils.throwOnFailure(obj);
                Object preferences = this.subject;
                String keyName = this.key;
                ValueType codec = (ValueType) helperArg;
                MutablePreferences edit = (MutablePreferences) preferences;
                if (valueArg != null) {
                    codec.write(edit, keyName, valueArg);
                } else {
                    Object current;
                    try {
                        // If the stored value has another type, read throws ClassCastException;
                        // that is logged and treated as absent, so nothing is removed.
                        current = codec.read(edit, keyName);
                    } catch (ClassCastException e) {
                        LocalStore2.logTypeMismatch("remove", keyName, codec, e);
                        current = null;
                    }
                    // The key is cleared by writing null only when a present value matches the
                    // codec's type; on a mismatch the value is logged and left stored.
                    if (current != null) {
                        if (codec.matches(current)) {
                            codec.write(edit, keyName, null);
                        } else {
                            LocalStore2.logTypeMismatch("remove", keyName, codec, null);
                        }
                    }
                }
                return unit;
        }
    }
}
