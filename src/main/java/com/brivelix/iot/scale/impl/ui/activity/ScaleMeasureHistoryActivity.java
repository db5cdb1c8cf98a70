/*
 * Lists the scale's measurement history in a RecyclerView. recordAdapter is built with a callback
 * reference to openRecordReport. reportLauncher starts another activity and hands its result to a
 * MultiCallbackAdapter. onBindingReady attaches a linear layout manager and the adapter, then
 * launches a CoroutineRunner once in the lifecycle scope. inflateBinding requires the list and the
 * toolbar.
 */
package com.brivelix.iot.scale.impl.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import unnamed.CoroutineLauncher;
import unnamed.CoroutineRunner;
import unnamed.ErrorThrower;
import unnamed.IotScaleActivity;
import unnamed.MeasureHistoryAdapter;
import unnamed.MultiCallbackAdapter;
import unnamed.ReceiverCallbackDispatcher;
import unnamed.ScaleMeasureHistoryBinding;
import unnamed.ScaleMeasurementRepository;
import unnamed.UserTenantRepository;

/**
 * 体脂秤测量历史记录页：列表展示测量记录，点击条目打开记录报告；进入时在生命周期作用域内加载数据。
 */
public final class ScaleMeasureHistoryActivity extends IotScaleActivity {
    public static final int DEFAULT_VALUE = 0;

    /** 历史记录列表，点击条目回调 openRecordReport。 */
    public final MeasureHistoryAdapter recordAdapter = new MeasureHistoryAdapter(
            new ReceiverCallbackDispatcher(1, this, ScaleMeasureHistoryActivity.class, "openRecordReport",
                    "openRecordReport(Lcom/brivelix/iot/scale/impl/model/domain/ScaleMeasurementRecord;)V", 0, 6));

    public final ScaleMeasurementRepository pagingHelper = new ScaleMeasurementRepository();
    public final UserTenantRepository listState = new UserTenantRepository(0);
    /** 启动页面并接收其返回结果。 */
    public final ActivityResultLauncher<android.content.Intent> reportLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new MultiCallbackAdapter(this, 12));

    @Override
    public final void onBindingReady(ViewBinding binding, Bundle savedInstanceState) {
        ScaleMeasureHistoryBinding historyBinding = (ScaleMeasureHistoryBinding) binding;
        // 导航标题。
        setToolbarTitle(R.string.scale_measure_history_title);

        RecyclerView list = historyBinding.historyList;
        // A RecyclerView lays out nothing without a layout manager. A LinearLayoutManager with
        // default settings gives a single vertical column.
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(recordAdapter);

        // Launched once per binding, not on resume, so coming back from a report does not start it
        // again by itself.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new CoroutineRunner(16, this, null), 3);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.iot_scale_act_measure_history, null, false);
        // The check order is list, then toolbar. The failure message names the first view absent.
        int missingId = R.id.rv_history;
        RecyclerView historyList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_history);
        if (historyList != null) {
            missingId = R.id.toolbar;
            if ((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                return new ScaleMeasureHistoryBinding((LinearLayout) view, historyList);
            }
        }
        ErrorThrower.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
