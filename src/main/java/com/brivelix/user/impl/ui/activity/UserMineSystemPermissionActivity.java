/*
 * Builds the system permission screen from its layout, and fails with the missing view's resource
 * name if any required child is absent. Once all five views are found, it fills the hint with the
 * app's label and attaches click listeners: argument 0 on the back button, and argument 1 on each
 * of the camera, microphone and storage rows.
 */
package com.brivelix.user.impl.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import unnamed.ActivityInitializer;
import unnamed.PermissionSettingsClickListener;
import unnamed.Preconditions2;
import unnamed.UpdateDialogBinding;

public final class UserMineSystemPermissionActivity extends AppCompatActivity {
    public static final int STABLE;

    /**
     * 系统权限管理页：展示权限提示与各权限入口。
     */
    public UpdateDialogBinding binding;

    static {
        STABLE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityInitializer.initialize(this);
        View view = getLayoutInflater().inflate(R.layout.activity_user_mine_system_permission, null, false);
        // id names the view being looked up next, so a null lookup reports that resource. For
        // example, a missing hint text view reports user_system_permission_hint.
        int id = R.id.user_system_permission_back;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.user_system_permission_back);
        if (backButton != null) {
            id = R.id.user_system_permission_camera;
            LinearLayout camera = (LinearLayout) ViewBindings.findChildViewById(view,
                    R.id.user_system_permission_camera);
            if (camera != null) {
                id = R.id.user_system_permission_hint;
                TextView hint = (TextView) ViewBindings.findChildViewById(view, R.id.user_system_permission_hint);
                if (hint != null) {
                    id = R.id.user_system_permission_microphone;
                    LinearLayout microphone = (LinearLayout) ViewBindings.findChildViewById(view,
                            R.id.user_system_permission_microphone);
                    if (microphone != null) {
                        id = R.id.user_system_permission_storage;
                        LinearLayout storage = (LinearLayout) ViewBindings.findChildViewById(view,
                                R.id.user_system_permission_storage);
                        if (storage != null) {
                            LinearLayout root;
                            // UpdateDialogBinding holds the root and the five views of this
                            // layout. binding must be set before the hint text and the listeners
                            // below read it.
                            binding = new UpdateDialogBinding(root = (LinearLayout) view, backButton, camera, hint,
                                    microphone, storage, 3);
                            setContentView(root);

                            // 动态替换提示文案中的应用名称。
                            CharSequence loadLabel = getApplicationInfo().loadLabel(getPackageManager());
                            ((TextView) binding.hint).setText(
                                    getString(com.wh.yuyabo.R.string.user_mine_system_permission_hint_format, loadLabel));

                            // 返回按钮：退出当前页面。
                            ((ImageButton) binding.backButton).setOnClickListener(new PermissionSettingsClickListener(this, 0));

                            // 相机/麦克风/存储入口：共用同一点击处理。
                            ((LinearLayout) binding.camera).setOnClickListener(new PermissionSettingsClickListener(this, 1));
                            ((LinearLayout) binding.microphone).setOnClickListener(new PermissionSettingsClickListener(this, 1));
                            ((LinearLayout) binding.storage).setOnClickListener(new PermissionSettingsClickListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        Preconditions2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
