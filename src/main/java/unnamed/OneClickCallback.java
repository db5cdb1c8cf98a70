/*
 * Click callback for the one-click verification screen that makes sure the privacy agreement is
 * accepted before the action runs. On a click it finds the hosting Activity; if there is none, it
 * logs a warning and calls the fallback with null. If the agreement checkbox is ticked, it runs
 * the checked action on that Activity at once. Otherwise it shows the privacy dialog and hands it
 * a task that carries the action and the Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

public final class OneClickCallback implements JVerifyUIClickCallback, com.sigmob.sdk.base.common.ad.a_2 {
    /**
     * onClicked casts the fields as the first constructor sets them and never reads kind, so it
     * needs an instance built by that constructor.
     */
    public final int kind;
    public final Object key;
    public final Object callback;
    public final Object data;
    public final Object state;

    /**
     * callback holds the fallback here, while key holds the action to run once the agreement is
     * accepted.
     */
    public OneClickCallback(Function1 checkedAction, List list, AtomicBoolean atomicBoolean, Function1 fallback) {
        this.kind = 0;
        this.key = checkedAction;
        this.data = list;
        this.state = atomicBoolean;
        this.callback = fallback;
    }

    public OneClickCallback(String str, Serializable serializable, Object dataValue, Object stateValue, int i) {
        this.kind = i;
        this.key = str;
        this.callback = serializable;
        this.data = dataValue;
        this.state = stateValue;
    }

    @Override // com.sigmob.sdk.base.common.ad.a_2
    public void onAddExtra(Object obj) {
        // kind 1 and the others: Sigmob's own ad-extra lambdas (its ad.c and network.b.b internals), left out: nothing
        // creates them.
    }

    @Override // cn.jiguang.verifysdk.api.JVerifyUIClickCallback
    public void onClicked(Context context, View view) {
        Function1 checkedAction = (Function1) this.key;
        List data = (List) this.data;
        AtomicBoolean state = (AtomicBoolean) this.state;
        Function1 callback = (Function1) this.callback;
        OneClickAuthHelper oneClickAuthHelper = OneClickAuthHelper.INSTANCE;
        context.getClass();
        view.getClass();
        Activity findActivityForView = OneClickAuthHelper.findActivityForView(context, view);
        if (findActivityForView == null) {
            CopyOnWriteArrayList copyOnWriteArrayList = Quill.sinks;
            LogLevel logLevel = LogLevel.WARN;
            ArrayList sinks = Quill.sinksFor(logLevel, "JVerifyOneClickProvider");
            // Sinks are fetched for WARN first, and dispatch happens only when at least one sink
            // exists.
            if (!sinks.isEmpty()) {
                Quill.dispatch(sinks, logLevel, "JVerifyOneClickProvider", null, "Wechat login falls back to SMS host: authorization Activity unavailable.");
            }
            // The fallback receives null, and the method returns without looking for the checkbox
            // or showing the dialog.
            callback.invoke(null);
            return;
        }
        View decorView = findActivityForView.getWindow().getDecorView();
        decorView.getClass();
        // Searches the whole window's view tree, starting at the decor view, for the agreement
        // checkbox.
        CompoundButton findCheckBox = OneClickAuthHelper.findCheckBox(decorView);
        // A missing checkbox is treated like an unticked one and leads to the dialog.
        if (findCheckBox != null && findCheckBox.isChecked()) {
            checkedAction.invoke(findActivityForView);
            return;
        }
        // The dialog receives the list and the AtomicBoolean held by this callback. SwitchTask,
        // built with code 8, carries the checked action and the Activity.
        oneClickAuthHelper.showPrivacyDialog(findActivityForView, data, state, new SwitchTask(8, checkedAction, findActivityForView));
    }
}
