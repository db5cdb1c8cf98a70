/*
 * Shows the screen for renaming a scale, with a name input and a save button. When the binding is
 * ready, it sets the toolbar title, launches one CoroutineTask in the lifecycle scope with the
 * activity and the binding, and attaches a ClickHandler3 to the binding's titleView.
 * inflateBinding requires the save button, the name field and the toolbar.
 */
package com.brivelix.iot.scale.impl.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import unnamed.ClickHandler3;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineTask;
import unnamed.Device;
import unnamed.ErrorThrower;
import unnamed.IotScaleActivity;
import unnamed.ItemBinding2;

/**
 * 体脂秤设备重命名页：名称输入框 + "保存"按钮；进入时在生命周期作用域内加载数据。
 */
public final class ScaleDeviceRenameActivity extends IotScaleActivity {
    public static final int STABILITY = 0;

    public Device viewModel3;
    public boolean editing;

    @Override
    public final void onBindingReady(ViewBinding binding, Bundle savedInstanceState) {
        ItemBinding2 renameBinding = (ItemBinding2) binding;
        // 导航标题。
        setToolbarTitle(R.string.iot_device_manage_name_label);
        // Launched from onBindingReady, not onResume, so it starts once per binding rather than on
        // every return to the screen. The binding is passed in, so the task's work can reach the
        // views.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new CoroutineTask(this, renameBinding, null, 15), 3);
        renameBinding.titleView.setOnClickListener(new ClickHandler3(this, 17));
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.iot_scale_act_device_rename, null, false);
        // The check order is save button, name field, toolbar. The failure message names the first
        // one absent.
        int missingId = R.id.btn_save;
        TextView saveButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_save);
        if (saveButton != null) {
            missingId = R.id.et_device_name;
            EditText nameInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_device_name);
            if (nameInput != null) {
                missingId = R.id.toolbar;
                if ((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                    return new ItemBinding2((LinearLayout) view, saveButton, nameInput);
                }
            }
        }
        ErrorThrower.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
