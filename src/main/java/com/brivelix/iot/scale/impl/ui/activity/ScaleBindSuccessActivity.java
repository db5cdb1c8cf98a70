/*
 * Shows the screen that follows binding a scale. Once the view binding is ready, it sets the
 * toolbar title, starts the bind-success sound through AudioPlayerHolder, and hands the start
 * button's clicks to a ClickHandler3. The player is kept in AudioPlayerHolder's static field, so
 * onDestroy reaches it through that shared holder to stop and release it. inflateBinding builds
 * the binding from the layout only when the button, the image and the toolbar are all present.
 */
package com.brivelix.iot.scale.impl.ui.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import unnamed.AudioPlayerHolder;
import unnamed.BindState2;
import unnamed.ClickHandler3;
import unnamed.ErrorThrower;
import unnamed.IotScaleActivity;
import unnamed.ScaleBindSuccessBinding;

/**
 * 体脂秤绑定成功页：进入时播放绑定成功提示音，"开始使用"按钮交给点击处理器。
 */
public final class ScaleBindSuccessActivity extends IotScaleActivity {
    public static final int STABILITY = 0;

    @Override
    public final void onBindingReady(ViewBinding binding, Bundle savedInstanceState) {
        ScaleBindSuccessBinding successBinding = (ScaleBindSuccessBinding) binding;
        setToolbarTitle(R.string.scale_bind_success_nav_title);
        // 绑定成功提示音。
        AudioPlayerHolder.play(this, BindState2.BIND_SUCCESS, true);
        successBinding.btnStart.setOnClickListener(new ClickHandler3(this, 15));
    }

    @Override
    public final void onDestroy() {
        // 页面销毁时停止并释放提示音播放器。
        MediaPlayer player = AudioPlayerHolder.player;
        if (player != null) {
            // isPlaying and stop throw IllegalStateException when the player is in an invalid
            // state. The failure is swallowed so that release and super.onDestroy still run.
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
            } catch (Throwable ignored) {
            }
            // Release happens even when nothing is playing, so a finished player is released too.
            AudioPlayerHolder.release(player);
        }
        super.onDestroy();
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.iot_scale_act_bind_success, null, false);
        // missingId is advanced before each lookup, so after the chain it holds the first view not
        // found. For example, if btn_start exists but iv_success does not, the message names
        // iv_success.
        int missingId = R.id.btn_start;
        TextView btnStart = (TextView) ViewBindings.findChildViewById(view, R.id.btn_start);
        if (btnStart != null) {
            missingId = R.id.iv_success;
            // The image and the toolbar are checked only for presence. The binding keeps just the
            // root and the button.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_success) != null) {
                missingId = R.id.toolbar;
                if ((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                    return new ScaleBindSuccessBinding((LinearLayout) view, btnStart);
                }
            }
        }
        ErrorThrower.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
