/*
 * Handles clicks on the customer service page: kind 0 closes the page and any other kind copies
 * the service text to the clipboard. Both paths first report the click to FTAutoTrack. The copy
 * path reads the text view from the page's binding, shows a failure toast for blank text, and
 * otherwise sets it as the primary clip and shows a success toast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.brivelix.user.impl.ui.activity.UserMineCustomerServiceActivity;
import com.ft.sdk.FTAutoTrack;
import com.wh.yuyabo.R;

/**
 * 客服点击监听器
 * 
 * 处理客服相关的点击事件：
 * - 返回按钮：关闭页面
 * - 复制：复制客服信息文本到剪贴板
 */
public final class CustomerServiceClickListener implements View.OnClickListener {
    /** 点击事件类型对应的值 */
    public final int kind;

    /** 所属的客服页面 */
    public final UserMineCustomerServiceActivity owner;

    /**
     * 初始化点击监听器
     * 
     * @param owner 所属的客服页面
     * @param kind 点击事件类型（0=返回, 其他=复制）
     */
    public CustomerServiceClickListener(UserMineCustomerServiceActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * 点击事件处理
     * 
     * 根据点击事件类型执行相应操作：
     * 
     * 返回操作：
     * - 直接关闭当前页面
     * 
     * 复制操作：
     * - 获取文本框中的内容
     * - 检查内容是否为空白
     * - 如果为空白显示失败提示
     * - 如果不为空白复制到剪贴板并显示成功提示
     * 
     * @param view 被点击的视图
     */
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        UserMineCustomerServiceActivity owner = this.owner;
        // Every kind other than 0 copies, not only 1.
        switch (kind) {
            case 0: {  // 返回按钮
                int flag = UserMineCustomerServiceActivity.DEFAULT_FLAG;
                FTAutoTrack.trackViewOnClick(view);
                owner.finish();
                return;
            }
                
            default: {  // 复制按钮
                int flag = UserMineCustomerServiceActivity.DEFAULT_FLAG;
                FTAutoTrack.trackViewOnClick(view);
                
                // 获取文本框实例
                ActivityUserMineSwitchTenantBinding binding = owner.binding;
                // If the page's binding is still null, an uninitialized-property error is raised
                // and nothing is copied.
                if (binding == null) {
                    ObjectUtils.throwUninitialized("binding");
                    throw null;
                }
                // extras must be a TextView; its text is what gets copied.
                TextView textView = (TextView) binding.extras;
                
                // 获取客服信息文本
                CharSequence text = textView.getText();
                // A null text becomes "", which counts as blank and leads to the failure toast.
                String str = text != null ? text.toString() : null;
                if (str == null) {
                    str = "";
                }

                // 检查是否为空白
                boolean blank = StringUtils.isBlank(str);
                StatusLevel level = StatusLevel.INFO;
                
                if (blank) {
                    // 显示失败提示
                    Handler handler = ToastHelper.handler;
                    ToastHelper.show(owner, R.string.user_mine_copy_failed, level);
                } else {
                    // 复制到剪贴板
                    Object systemService = owner.getSystemService("clipboard");
                    systemService.getClass();
                    ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("customer_service", str));
                    
                    // 显示成功提示
                    Handler handler2 = ToastHelper.handler;
                    // Success and failure toasts both use StatusLevel.INFO.
                    ToastHelper.show(owner, R.string.user_mine_copy_success, level);
                }
                return;
            }
        }
    }
}
