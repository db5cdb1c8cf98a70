/*
 * Shows a device management screen made of three title/value rows: name, help and unbind.
 * onBindingReady labels the rows through bindRow, colours the unbind label with an accent colour,
 * and gives each row a RowClickListener with its own index 0, 1 or 2. onResume launches a
 * CoroutineTask in the lifecycle scope on every resume, and that scope cancels the work when the
 * activity is destroyed. onDestroy dismisses the held dialog. inflateBinding binds each row layout
 * through TitleValueBinding and also requires the toolbar.
 */
package com.brivelix.iot.scale.impl.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import unnamed.CoroutineLauncher;
import unnamed.CoroutineTask;
import unnamed.Device;
import unnamed.ErrorThrower;
import unnamed.IotScaleActivity;
import unnamed.MeasurementRecordStore;
import unnamed.RowClickListener;
import unnamed.ScaleDeviceManageBinding;
import unnamed.ScaleMeasurementRepository;
import unnamed.TitleValueBinding;
import unnamed.UserTenantRepository;

/**
 * 体脂秤设备管理页：设备名称、帮助、解绑设备三行；{@link #onResume()} 时异步刷新页面数据。
 */
public final class ScaleDeviceManageActivity extends IotScaleActivity {

    public final ScaleMeasurementRepository nameAdapter = new ScaleMeasurementRepository();
    public final MeasurementRecordStore deviceRepository = new MeasurementRecordStore(0);
    public final UserTenantRepository unbindAdapter = new UserTenantRepository(0);

    /** 页面持有的对话框，在 {@link #onDestroy()} 中关闭，避免窗口泄漏。 */
    public Dialog dialog;

    public Device viewModel2;
    public boolean pendingUnbind;

    /** 设置单行的标题、可选标题颜色，以及右侧值文本是否显示。 */
    public static void bindRow(View row, @StringRes int labelRes, boolean withValue,
            @Nullable Integer labelColor) {
        // Looks up tv_title and tv_value inside the given row, so every row layout passed here
        // must contain both ids.
        TextView label = row.findViewById(R.id.tv_title);
        label.setText(labelRes);
        // A null colour leaves the label colour from the layout untouched. Only the unbind row
        // passes one.
        if (labelColor != null) {
            label.setTextColor(labelColor);
        }
        // GONE rather than INVISIBLE, so a row without a value takes no space for it.
        row.findViewById(R.id.tv_value).setVisibility(withValue ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onBindingReady(ViewBinding binding, Bundle savedInstanceState) {
        ScaleDeviceManageBinding manageBinding = (ScaleDeviceManageBinding) binding;
        // 导航标题。
        setToolbarTitle(R.string.iot_device_manage_title);
        View nameRow = manageBinding.nameRow.rootView;
        // Only the name row shows its value text. The help and unbind rows hide theirs.
        bindRow(nameRow, R.string.iot_device_manage_name_label, true, null);
        View helpRow = manageBinding.helpRow.rootView;
        bindRow(helpRow, R.string.iot_device_manage_help_label, false, null);
        View unbindRow = manageBinding.unbindRow.rootView;
        // ContextCompat.getColor resolves the colour resource to an int, which is autoboxed to the
        // Integer that bindRow takes.
        bindRow(unbindRow, R.string.iot_device_manage_unbind,
                false, ContextCompat.getColor(this, R.color.iot_scale_joymate_accent));

        // One listener class serves all three rows, and only the second argument differs per row.
        nameRow.setOnClickListener(new RowClickListener(this, 0));
        helpRow.setOnClickListener(new RowClickListener(this, 1));
        unbindRow.setOnClickListener(new RowClickListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        Dialog pageDialog = dialog;
        if (pageDialog != null) {
            pageDialog.dismiss();
        }
        dialog = null;
        super.onDestroy();
    }

    /** 每次回到页面时在生命周期作用域内刷新数据。 */
    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so each return to the screen starts another task.
        // The lifecycle scope cancels these tasks when the activity is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new CoroutineTask(14, this), 3);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.iot_scale_act_device_manage, null, false);
        // Unlike the other screens, missingId changes only in the failure branches. It starts at
        // row_device_help for the first lookup, and each else branch names the row that was
        // absent.
        int missingId = R.id.row_device_help;
        View helpView = ViewBindings.findChildViewById(view, R.id.row_device_help);
        if (helpView != null) {
            // Each row is an included layout, bound to its own TitleValueBinding as soon as it is
            // found.
            TitleValueBinding helpRow = TitleValueBinding.bind(helpView);
            View nameView = ViewBindings.findChildViewById(view, R.id.row_device_name);
            if (nameView != null) {
                TitleValueBinding nameRow = TitleValueBinding.bind(nameView);
                View unbindView = ViewBindings.findChildViewById(view, R.id.row_unbind_device);
                if (unbindView != null) {
                    TitleValueBinding unbindRow = TitleValueBinding.bind(unbindView);
                    if ((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                        return new ScaleDeviceManageBinding((LinearLayout) view, helpRow, nameRow, unbindRow);
                    }
                    // Reached only when all three rows exist but the toolbar does not.
                    missingId = R.id.toolbar;
                } else {
                    missingId = R.id.row_unbind_device;
                }
            } else {
                missingId = R.id.row_device_name;
            }
        }
        ErrorThrower.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
