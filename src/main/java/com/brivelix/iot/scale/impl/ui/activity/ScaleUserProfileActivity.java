/*
 * Lets the user set gender, birth year and height for a scale profile, either while binding a new
 * scale or, in edit-only mode, for an existing one. onBindingReady rejects bind mode when no
 * pending device is cached, fills the widgets with defaults (female, 1966, 165 cm) and wires the
 * buttons, wheel and ruler. In edit-only mode it also launches a lifecycle-scoped CoroutineRunner.
 * applyProfile copies a ScaleUserProfile into the same state and widgets. The fields male and
 * profileId hold the current choice, and updateGenderSelection must run after male changes so the
 * rings, labels and checks match it.
 */
package com.brivelix.iot.scale.impl.ui.activity;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivelix.iot.scale.impl.ui.widget.ScaleBirthYearWheelView;
import com.brivelix.iot.scale.impl.ui.widget.ScaleHeightRulerView;
import com.wh.yuyabo.R;

import java.util.Locale;

import unnamed.AudioPlayerHolder;
import unnamed.CaseDispatchFunction;
import unnamed.CoroutineLauncher;
import unnamed.ScaleBindingCache;
import unnamed.CoroutineRunner;
import unnamed.ErrorThrower;
import unnamed.IotScaleActivity;
import unnamed.MeasurementRecordStore;
import unnamed.ScaleProfileBinding;
import unnamed.ScaleProfileClickListener;
import unnamed.ScaleUserProfile;
import unnamed.StatusLevel;
import unnamed.SwitchFunction;
import unnamed.ToastHelper;

/**
 * Biometric profile screen: gender, birth year and height.
 */
public final class ScaleUserProfileActivity extends IotScaleActivity {
    public static final int NONE = 0;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned in the static initializer instead of inline, so it is not a compile-time constant
     * and other classes read it at run time instead of inlining it.
     */
    public static final int DEFAULT_STATE;
    public final MeasurementRecordStore deviceRepository = new MeasurementRecordStore(0);
    /**
     * false means female is selected. updateGenderSelection reads this field to decide which side
     * looks selected.
     */
    public boolean male;
    /**
     * Null for the default values; applyProfile sets it to the profile's memberId.
     */
    @Nullable
    public Long profileId;
    public boolean saveInProgress;
    @Nullable
    public Dialog loadingDialog2;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Formats with the default locale, so the digits follow that locale; in an English locale 165
     * becomes "165".
     */
    public static String formatHeight(int cm) {
        return String.format(Locale.getDefault(), "%d", cm);
    }

    @Override
    public final void onBindingReady(ViewBinding binding, Bundle savedInstanceState) {
        ScaleProfileBinding profileBinding = (ScaleProfileBinding) binding;
        // Binding requires the scale the scan screen picked. Without it, the screen shows a toast and
        // closes before any UI is set up. Edit-only mode skips this check.
        if (!getIntent().getBooleanExtra("extra_edit_only", false)
                && ScaleBindingCache.pendingDevice == null) {
            Handler toastHandler = ToastHelper.handler;
            ToastHelper.show(ScaleUserProfileActivity.this, R.string.iot_bind_pending_lost_toast, StatusLevel.INFO);
            finish();
            return;
        }

        // The same extra decides both the title and which setup branch runs below.
        setToolbarTitle(getIntent().getBooleanExtra("extra_edit_only", false)
                ? R.string.scale_profile_title_edit
                : R.string.scale_profile_title_bind);

        // Both branches start from the same defaults: no profile id, female, birth year 1966 and
        // 165 cm. The height label is written with the same 165 so it matches the ruler from the
        // start. Only edit-only mode launches the CoroutineRunner, on the lifecycle scope.
        if (getIntent().getBooleanExtra("extra_edit_only", false)) {
            // Default profile values.
            profileId = null;
            male = false;
            updateGenderSelection();
            ((ScaleProfileBinding) getBinding()).birthYearWheel.setYear(1966);
            ((ScaleProfileBinding) getBinding()).heightRuler.setHeightCm(165);
            ((ScaleProfileBinding) getBinding()).heightValue.setText(formatHeight(165));
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                    new CoroutineRunner(18, this, null), 3);
        } else {
            profileId = null;
            male = false;
            updateGenderSelection();
            ((ScaleProfileBinding) getBinding()).birthYearWheel.setYear(1966);
            ((ScaleProfileBinding) getBinding()).heightRuler.setHeightCm(165);
            ((ScaleProfileBinding) getBinding()).heightValue.setText(formatHeight(165));
        }

        // One listener class serves all three buttons, told apart by mode: 0 for the male button,
        // 1 for the female button and 2 for save.
        profileBinding.maleButton.setOnClickListener(new ScaleProfileClickListener(this, 0));
        profileBinding.femaleButton.setOnClickListener(new ScaleProfileClickListener(this, 1));
        profileBinding.birthYearWheel.setOnYearChanged(new SwitchFunction(29));
        // The height callback is given both the binding and this activity, unlike the wheel
        // callback, which gets neither.
        profileBinding.heightRuler.setOnHeightChanged(new CaseDispatchFunction(profileBinding, this));
        profileBinding.saveButton.setOnClickListener(new ScaleProfileClickListener(this, 2));
    }

    /**
     * male is assigned before updateGenderSelection so the redraw reflects the profile. The
     * profile height goes to both the ruler and the label, so they agree; for example, 172 sets
     * the ruler to 172 and the label to "172".
     */
    public final void applyProfile(@NonNull ScaleUserProfile profile) {
        profileId = profile.memberId;
        male = profile.genderMale;
        updateGenderSelection();
        ((ScaleProfileBinding) getBinding()).birthYearWheel.setYear(profile.birthYear);
        ScaleHeightRulerView heightRuler = ((ScaleProfileBinding) getBinding()).heightRuler;
        int heightCm = profile.heightCm;
        heightRuler.setHeightCm(heightCm);
        ((ScaleProfileBinding) getBinding()).heightValue.setText(formatHeight(heightCm));
    }

    /**
     * Nulls the field even when no dialog exists, so it can be called any number of times.
     */
    public final void dismissLoadingDialog2() {
        Dialog dialog = loadingDialog2;
        if (dialog != null) {
            dialog.dismiss();
        }
        loadingDialog2 = null;
    }

    /**
     * The selected text colour falls back to the literal colour when the theme lacks the
     * attribute, and the TypedArray must be recycled after use. The selected ring comes from
     * resolving a theme attribute; if it does not resolve, resourceId is 0 and
     * setBackgroundResource(0) clears the background. normalRing holds the unselected label
     * colour.
     */
    public final void updateGenderSelection() {
        int selectedText;
        int normalRing;
        // 选中性别的文字取主题属性 iotScaleSelectionTextColor（缺省 #FA5230），圆环取 iotScaleSelectionRing；
        // 未选中的圆环用 iot_scale_bg_gender_ring_normal，文字用 #333333。
        TypedArray ta = obtainStyledAttributes(new int[]{R.attr.iotScaleSelectionTextColor});
        selectedText = ta.getColor(0, android.graphics.Color.parseColor("#FA5230"));
        ta.recycle();
        normalRing = android.graphics.Color.parseColor("#333333");
        android.util.TypedValue typedValue = new android.util.TypedValue();
        getTheme().resolveAttribute(R.attr.iotScaleSelectionRing, typedValue, true);
        // Each side gets the opposite treatment of the other. The unselected check is INVISIBLE
        // rather than GONE, so it keeps its space and the layout does not shift when the gender
        // changes.
        if (male) {
            ((ScaleProfileBinding) getBinding()).maleRing.setBackgroundResource(typedValue.resourceId);
            ((ScaleProfileBinding) getBinding()).femaleRing.setBackgroundResource(R.drawable.iot_scale_bg_gender_ring_normal);
            ((ScaleProfileBinding) getBinding()).maleLabel.setTextColor(selectedText);
            ((ScaleProfileBinding) getBinding()).femaleLabel.setTextColor(normalRing);
            ((ScaleProfileBinding) getBinding()).maleCheck.setVisibility(View.VISIBLE);
            ((ScaleProfileBinding) getBinding()).femaleCheck.setVisibility(View.INVISIBLE);
        } else {
            ((ScaleProfileBinding) getBinding()).femaleRing.setBackgroundResource(typedValue.resourceId);
            ((ScaleProfileBinding) getBinding()).maleRing.setBackgroundResource(R.drawable.iot_scale_bg_gender_ring_normal);
            ((ScaleProfileBinding) getBinding()).femaleLabel.setTextColor(selectedText);
            ((ScaleProfileBinding) getBinding()).maleLabel.setTextColor(normalRing);
            ((ScaleProfileBinding) getBinding()).femaleCheck.setVisibility(View.VISIBLE);
            ((ScaleProfileBinding) getBinding()).maleCheck.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        dismissLoadingDialog2();
        MediaPlayer mp = AudioPlayerHolder.player;
        if (mp != null) {
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                }
            } catch (Throwable ignore) {
            }
            AudioPlayerHolder.release(mp);
        }
        super.onDestroy();
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.iot_scale_act_user_profile, null, false);
        int id = R.id.birth_year_wheel;
        ScaleBirthYearWheelView birthYearWheel = (ScaleBirthYearWheelView) ViewBindings.findChildViewById(view,
                R.id.birth_year_wheel);
        if (birthYearWheel != null) {
            id = R.id.btn_female;
            LinearLayout femaleButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_female);
            if (femaleButton != null) {
                id = R.id.btn_male;
                LinearLayout maleButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_male);
                if (maleButton != null) {
                    id = R.id.btn_save;
                    TextView saveButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_save);
                    if (saveButton != null) {
                        id = R.id.height_ruler;
                        ScaleHeightRulerView heightRuler = (ScaleHeightRulerView) ViewBindings.findChildViewById(view,
                                R.id.height_ruler);
                        if (heightRuler != null) {
                            id = R.id.iv_female_avatar;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_female_avatar) != null) {
                                id = R.id.iv_female_check;
                                ImageView femaleCheck = (ImageView) ViewBindings.findChildViewById(view,
                                        R.id.iv_female_check);
                                if (femaleCheck != null) {
                                    id = R.id.iv_male_avatar;
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_male_avatar) != null) {
                                        id = R.id.iv_male_check;
                                        ImageView maleCheck = (ImageView) ViewBindings.findChildViewById(view,
                                                R.id.iv_male_check);
                                        if (maleCheck != null) {
                                            id = R.id.toolbar;
                                            if ((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                                id = R.id.tv_female_label;
                                                TextView femaleLabel = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.tv_female_label);
                                                if (femaleLabel != null) {
                                                    id = R.id.tv_height_value;
                                                    TextView heightValue = (TextView) ViewBindings.findChildViewById(
                                                            view, R.id.tv_height_value);
                                                    if (heightValue != null) {
                                                        id = R.id.tv_male_label;
                                                        TextView maleLabel = (TextView) ViewBindings.findChildViewById(
                                                                view, R.id.tv_male_label);
                                                        if (maleLabel != null) {
                                                            id = R.id.view_female_ring;
                                                            View femaleRing = ViewBindings.findChildViewById(view,
                                                                    R.id.view_female_ring);
                                                            if (femaleRing != null) {
                                                                id = R.id.view_male_ring;
                                                                View maleRing = ViewBindings.findChildViewById(view,
                                                                        R.id.view_male_ring);
                                                                if (maleRing != null) {
                                                                    return new ScaleProfileBinding((LinearLayout) view,
                                                                            birthYearWheel, femaleButton, maleButton,
                                                                            saveButton, heightRuler, femaleCheck,
                                                                            maleCheck, femaleLabel, heightValue,
                                                                            maleLabel, femaleRing, maleRing);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ErrorThrower.throwNullPointer("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
        return null;
    }
}
