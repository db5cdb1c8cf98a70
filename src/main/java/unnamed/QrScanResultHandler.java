/*
 * Handles results returned to UserMineFragment, from launched activities and from child fragments,
 * with the constructor's mode picking the branch in each callback. For activity results, mode 2
 * reads a QR scan and tries a tenant URL, typed JSON, then verifyBySelf text, answering with
 * view-model events or tenant coroutines; mode 3 cancels, resets and refreshes after success;
 * other modes may start a store job. For fragment results, modes 0, 1, 5 and the default handle a
 * bind request, a store-application link, a chosen tenant and a chosen store.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelKt;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.wh.yuyabo.R;

public final class QrScanResultHandler implements FragmentResultListener, ActivityResultCallback {
    /**
     * Read separately by each callback, so one value means different things in each: 2 scans a QR
     * code in onActivityResult but falls to the store-selection default in onFragmentResult.
     */
    public final int mode;

    /**
     * Its viewModel is read at callback time, not at construction, so a view model created after
     * this handler still gets used.
     */
    public final UserMineFragment fragment;

    public QrScanResultHandler(UserMineFragment userMineFragment, int i) {
        this.mode = i;
        this.fragment = userMineFragment;
    }

    /**
     * Every branch casts the untyped argument to ActivityResult, so any other object raises
     * ClassCastException.
     */
    @Override
    public void onActivityResult(Object activityResult) {
        int mode = this.mode;

        UserMineFragment fragment = this.fragment;

        switch (mode) {
            case 2: {
                ActivityResult result = (ActivityResult) activityResult;

                // Calling getClass on a null result throws NullPointerException before any scan
                // handling runs.
                result.getClass();

                // The parser turns result code and intent into one outcome; the branches below
                // handle success, cancellation, failure and permission denial, and log anything
                // else.
                ScanResult2 scanResult2 = ScanResultParser.parse(result.getResultCode(), result.getData());

                if (scanResult2 instanceof SuccessResult) {
                    MineViewModel viewModel = fragment.viewModel;

                    if (viewModel == null) {
                        ObjectUtils.reportMissing("viewModel");
                        // If reportMissing returns instead of throwing, throw null raises a
                        // NullPointerException, so execution never continues without a view model.
                        throw null;
                    }

                    // Content that is blank after trimming gets the "QR content cannot be empty"
                    // message and no format is tried.
                    String qrContent = StringUtils.trim(((SuccessResult) scanResult2).content).toString();

                    if (StringUtils.isBlank(qrContent)) {
                        viewModel.showMessageEvent(new ShowMessage("二维码内容不能为空"));
                    } else {
                        Gson gson = UserMineTenantQrCode.GSON;

                        qrContent.getClass();

                        // Trimmed text that comes out empty is turned into null, which the
                        // labelled block below treats as not being a tenant code.
                        String trimmed = StringUtils.trim(qrContent).toString();

                        if (trimmed.length() <= 0) {
                            trimmed = null;
                        }

                        UserMineTenantQrCode tenantQrCode;

                        // Tenant QR code: a URL carrying tenantid, userId and extra parameters
                        parsed: {
                            // Every failed check uses break invalid to land on the tenantQrCode =
                            // null assignment after this block. A completed parse, or a caught
                            // exception, sets tenantQrCode and uses break parsed to skip that
                            // assignment.
                            invalid: {
                                if (trimmed != null) {
                                    Object parseResult;

                                    try {
                                        Uri uri = Uri.parse(trimmed);

                                        uri.getClass();

                                        // tenantid, userId and the host inside extra are all
                                        // required. Each is trimmed, and an empty result counts as
                                        // missing: a tenantid made only of spaces ends parsing
                                        // here.
                                        String tenantIdParam = uri.getQueryParameter("tenantid");
                                        if (tenantIdParam == null) {
                                            break invalid;
                                        }
                                        String tenantId = StringUtils.trim(tenantIdParam).toString();
                                        if (tenantId == null) {
                                            break invalid;
                                        }
                                        if (tenantId.length() <= 0) {
                                            tenantId = null;
                                        }
                                        if (tenantId == null) {
                                            break invalid;
                                        }

                                        String userIdParam = uri.getQueryParameter("userId");
                                        if (userIdParam == null) {
                                            break invalid;
                                        }
                                        String userId = StringUtils.trim(userIdParam).toString();
                                        if (userId == null) {
                                            break invalid;
                                        }
                                        if (userId.length() <= 0) {
                                            userId = null;
                                        }
                                        if (userId == null) {
                                            break invalid;
                                        }

                                        // The extra query value goes through UrlParamParser; a
                                        // null result or a blank host rejects the whole code.
                                        QrCodeEnvExtra parseExtra = UrlParamParser.parseExtra(uri.getQueryParameter("extra"));
                                        if (parseExtra == null) {
                                            break invalid;
                                        }
                                        String hostParam = parseExtra.getHost();
                                        if (hostParam == null) {
                                            break invalid;
                                        }
                                        String host = StringUtils.trim(hostParam).toString();
                                        if (host == null) {
                                            break invalid;
                                        }
                                        if (host.length() <= 0) {
                                            host = null;
                                        }
                                        if (host == null) {
                                            break invalid;
                                        }

                                        String tenantName = parseExtra.getTenantName();
                                        // A blank tenant name is replaced by the word for tenant
                                        // plus the id, so tenantId "42" gives "租户42".
                                        String displayName = StringUtils.isBlank(tenantName) ? "租户" + tenantId : tenantName;
                                        String tenantLogo = parseExtra.getTenantLogo();

                                        // userId and host fill the constructor slots that the
                                        // fragment-result path fills with store_id and
                                        // gateway_url; type, company name and detail are left
                                        // null.
                                        parseResult = new UserMineTenantQrCode(tenantId, userId, host, displayName, tenantLogo,
                                                null, null, null);
                                    } catch (Throwable tr) {
                                        // Any throwable from URI or extra parsing becomes a
                                        // ResultFailure. It is mapped to null below, so malformed
                                        // URLs fall through to the next format instead of
                                        // crashing.
                                        parseResult = new ResultFailure(tr);
                                    }

                                    // A ResultFailure becomes null, so a URL that throws while
                                    // parsing falls through to the JSON format instead of crashing
                                    // the callback.
                                    tenantQrCode = (UserMineTenantQrCode) (parseResult instanceof ResultFailure ? null : parseResult);
                                    break parsed;
                                }
                            }
                            tenantQrCode = null;
                        }

                        if (tenantQrCode == null) {
                            // Second format: a JSON object whose "type" is a number and whose
                            // "dataInfo" is a non-blank primitive, for example
                            // {"type":1,"dataInfo":" abc "} giving type 1 and dataInfo "abc".
                            String json = StringUtils.trim(qrContent).toString();

                            if (json.length() <= 0) {
                                json = null;
                            }

                            TypedData typedData;

                            // Otherwise a JSON object with a numeric "type" and a "dataInfo" string
                            parsedJson: {
                                if (json != null) {
                                    try {
                                        JsonElement jsonElement = JsonParser.parseString(json);
                                        if (jsonElement != null) {
                                            if (!jsonElement.isJsonObject()) {
                                                jsonElement = null;
                                            }
                                            if (jsonElement != null) {
                                                JsonObject jsonObject = jsonElement.getAsJsonObject();
                                                if (jsonObject != null) {
                                                    JsonElement typeElement = jsonObject.get("type");
                                                    if (typeElement != null) {
                                                        if (!typeElement.isJsonPrimitive()) {
                                                            typeElement = null;
                                                        }
                                                        if (typeElement != null) {
                                                            JsonPrimitive typePrimitive = typeElement.getAsJsonPrimitive();
                                                            if (typePrimitive != null) {
                                                                if (!typePrimitive.isNumber()) {
                                                                    typePrimitive = null;
                                                                }
                                                                if (typePrimitive != null) {
                                                                    int type = typePrimitive.getAsInt();
                                                                    JsonElement dataElement = jsonObject.get("dataInfo");
                                                                    if (dataElement != null) {
                                                                        if (!dataElement.isJsonPrimitive()) {
                                                                            dataElement = null;
                                                                        }
                                                                        if (dataElement != null) {
                                                                            JsonPrimitive dataPrimitive = dataElement.getAsJsonPrimitive();
                                                                            if (dataPrimitive != null) {
                                                                                // Gson's getAsString also accepts numbers and
                                                                                // booleans, so "dataInfo": 5 passes as the string
                                                                                // "5".
                                                                                String dataString = dataPrimitive.getAsString();
                                                                                if (dataString != null) {
                                                                                    String dataInfo = StringUtils.trim(dataString).toString();
                                                                                    if (dataInfo != null) {
                                                                                        if (dataInfo.length() <= 0) {
                                                                                            dataInfo = null;
                                                                                        }
                                                                                        if (dataInfo != null) {
                                                                                            typedData = new TypedData(type, dataInfo);
                                                                                            // Even with both fields present, the data is kept
                                                                                            // only if TypedData reports a non-null payload for
                                                                                            // that type.
                                                                                            if (typedData.getPayload() != null) {
                                                                                                break parsedJson;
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
                                    } catch (JsonSyntaxException | NumberFormatException | IllegalStateException ex) {
                                    }
                                }
                                // Reached by every failed check and after any caught JSON syntax,
                                // number format or state exception; valid data breaks out of
                                // parsedJson past this line.
                                typedData = null;
                            }

                            if (typedData == null) {
                                // Last format: any trimmed content that contains "verifyBySelf" is
                                // opened as scan business unchanged; content matching none of the
                                // three formats gets the format-error message.
                                String verifyContent = StringUtils.trim(qrContent).toString();

                                if (verifyContent.length() <= 0) {
                                    verifyContent = null;
                                }

                                VerifyBySelfRequest verifyRequest = null;

                                if (verifyContent != null) {
                                    if (!StringUtils.contains(verifyContent, "verifyBySelf", false)) {
                                        verifyContent = null;
                                    }
                                    if (verifyContent != null) {
                                        verifyRequest = new VerifyBySelfRequest(verifyContent);
                                    }
                                }

                                if (verifyRequest == null) {
                                    viewModel.showMessageEvent(new ShowMessage("二维码内容格式不正确"));
                                } else {
                                    viewModel.showMessageEvent(new OpenScanBusiness(verifyRequest.value));
                                }
                            } else if (!((UserMineUiState) viewModel.state.getValue()).storeService.visible) {
                                viewModel.showMessageEvent(new ShowMessage("暂无权限处理该二维码"));
                            } else {
                                String payload = typedData.getPayload();
                                if (payload == null) {
                                    viewModel.showMessageEvent(new ShowMessage("二维码内容格式不正确"));
                                } else {
                                    // A payload that normalizePath cannot map gives null, which
                                    // shows the "scan business cannot be opened" message instead
                                    // of navigating.
                                    String path = MineViewModel.normalizePath(payload);
                                    if (path == null) {
                                        viewModel.showMessageEvent(new ShowMessage("扫码业务暂不可打开"));
                                    } else {
                                        viewModel.showMessageEvent(new OpenScanBusiness(path));
                                    }
                                }
                            }
                        } else {
                            // The current binding's tenant id, or null when there is none, is
                            // compared with the scanned tenant. A match starts
                            // SwitchLiveRoomCoroutine with selector 0, and a different tenant
                            // starts CoroutineTaskLambda with selector 22.
                            CurrentTenant currentBinding = MineViewModel.currentBinding();

                            if (ObjectUtils.equal(currentBinding != null ? currentBinding.tenantId : null, tenantQrCode.tenantId)) {
                                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SwitchLiveRoomCoroutine(viewModel, tenantQrCode, null, 0), 3);
                            } else {
                                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new CoroutineTaskLambda(viewModel, tenantQrCode, null, 22), 3);
                            }
                        }
                    }
                } else if (scanResult2.equals(CancelledResult.INSTANCE)) {
                } else {
                    // A cancelled scan is ignored. A failure toasts the parser's message, a
                    // permission denial toasts a string resource, and any other outcome goes to
                    // Debug.logUnexpected.
                    boolean b = scanResult2 instanceof FailureResult;

                    if (b) {
                        Handler handler = ToastHelper.handler;
                        Context requireContext = fragment.requireContext();

                        requireContext.getClass();

                        ToastHelper.showText(requireContext, ((FailureResult) scanResult2).message, StatusLevel.INFO);
                    } else if (scanResult2.equals(PermissionDeniedResult.INSTANCE)) {
                        Handler handler = ToastHelper.handler;
                        Context context = fragment.requireContext();
                        context.getClass();
                        ToastHelper.showResource(context, R.string.user_mine_scan_permission_denied, StatusLevel.INFO);
                    } else {
                        Debug.logUnexpected();
                    }
                }

                return;
            }
            case 3: {
                ActivityResult result2 = (ActivityResult) activityResult;

                result2.getClass();
                // -1 is Activity.RESULT_OK, so a cancelled or failed return leaves state
                // untouched.
                if (result2.getResultCode() == -1) {
                    MineViewModel viewModel2 = fragment.viewModel;

                    if (viewModel2 == null) {
                        ObjectUtils.reportMissing("viewModel");
                        throw null;
                    }

                    // Cancelling the running load first stops it from carrying on alongside the
                    // reset and the refresh below.
                    kotlinx.coroutines.Job loadJob = viewModel2.loadJob;
                    if (loadJob != null) {
                        loadJob.cancel(null);
                    }

                    kotlinx.coroutines.flow.MutableStateFlow stateStore = viewModel2.state;

                    Object valueObject;

                    // Compare-and-set loop: it rebuilds the copy from the latest value and retries
                    // whenever another writer changed the state between read and write, so no
                    // concurrent update is lost.
                    do {
                        valueObject = stateStore.getValue();
                    } while (!stateStore.compareAndSet(valueObject,
                            UserMineUiState.copyState((UserMineUiState) valueObject, false, null, null,
                                    null, false, false, 510)));

                    viewModel2.refresh(false, false, SyncPolicy.USE_TRUSTED_SNAPSHOT);
                }
                return;
            }
            default: {
                // Unlike mode 3, the result code is not checked. The branch returns quietly when
                // the view model or snapshot is missing, or when a load or store job is active, so
                // a new store job starts only when neither is running.
                ActivityResult activityResult2 = (ActivityResult) activityResult;

                activityResult2.getClass();
                MineViewModel viewModel3 = fragment.viewModel;
                if (viewModel3 == null) {
                    return;
                }
                OverviewLoadContext overviewLoadContext = MineViewModel.buildSnapshot();
                if (overviewLoadContext == null) {
                    return;
                }
                kotlinx.coroutines.Job job = viewModel3.loadJob;
                if (job != null && job.isActive()) {
                    return;
                }
                job = viewModel3.storeJob;
                if (job != null && job.isActive()) {
                    return;
                }
                // The launched job is stored in storeJob, which the active-job check above reads
                // on the next call.
                viewModel3.storeJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel3), null, null, new CoroutineTaskLambda(viewModel3, overviewLoadContext, null, 21), 3);
                return;
            }
        }

    }

    /**
     * Each branch checks the request key and bundle with getClass, so a null argument throws
     * NullPointerException first.
     */
    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        String str2 = "";

        int id = this.mode;
        UserMineFragment fragment = this.fragment;

        switch (id) {
            case 0: {
                str.getClass();
                bundle.getClass();

                // A bind request triggers a Refresh action only while the profile is not yet
                // loaded; if the flag is absent, nothing happens.
                if (bundle.getBoolean("bind_requested", false)) {
                    MineViewModel viewModel = fragment.viewModel;

                    if (viewModel == null) {
                        ObjectUtils.reportMissing("viewModel");
                        throw null;
                    }

                    if (!((UserMineUiState) viewModel.getUiState().getValue()).profile.loaded) {
                        MineViewModel viewModel2 = fragment.viewModel;

                        if (viewModel2 == null) {
                            ObjectUtils.reportMissing("viewModel");
                            throw null;
                        }

                        viewModel2.onAction(MineAction.Refresh.INSTANCE);
                    }
                }
                return;
            }
            case 1: {
                str.getClass();

                bundle.getClass();

                String string = bundle.getString("apply_store_url");

                // A missing apply_store_url becomes the empty string before trimming; whenever
                // openWebPage reports false, a failure toast is shown.
                if (!fragment.openWebPage(StringUtils.trim(string != null ? string : str2).toString(), null)) {
                    Handler handler = ToastHelper.handler;
                    Context context = fragment.requireContext();
                    context.getClass();
                    ToastHelper.showResource(context, R.string.user_mine_apply_store_open_failed, StatusLevel.INFO);
                }
                return;
            }
            case 5: {
                str.getClass();
                bundle.getClass();
                MineViewModel viewModel = fragment.viewModel;

                if (viewModel != null) {
                    // Rebuilds the tenant code from bundle extras. The four required strings
                    // default to empty, so they are never null, while logo and company name may
                    // stay null.
                    Gson gson = UserMineTenantQrCode.GSON;
                    String string2 = bundle.getString("tenant_id");

                    if (string2 == null) {
                        string2 = "";
                    }

                    String string3 = bundle.getString("store_id");

                    if (string3 == null) {
                        string3 = "";
                    }

                    String string4 = bundle.getString("gateway_url");

                    if (string4 == null) {
                        string4 = "";
                    }

                    String string5 = bundle.getString("tenant_name");

                    if (string5 == null) {
                        string5 = "";
                    }

                    String string6 = bundle.getString("tenant_logo");

                    // Bundle.getInt returns 0 for an absent key, so the type is boxed only when
                    // the key exists, keeping "absent" distinct from 0.
                    Integer valueOf = bundle.containsKey("tenant_type") ? Integer.valueOf(bundle.getInt("tenant_type")) : null;
                    String string7 = bundle.getString("tenant_company_name");
                    UserMineScannedTenantDetail userMineScannedTenantDetail = null;

                    // Detail fields are read only when has_tenant_detail is true; without it the
                    // code carries no detail.
                    if (bundle.getBoolean("has_tenant_detail")) {
                        String string8 = bundle.getString("detail_tenant_id");

                        if (string8 == null) {
                            string8 = "";
                        }
                        String string9 = bundle.getString("detail_name");
                        String string10 = bundle.getString("detail_logo_url");
                        Integer valueOf2 = bundle.containsKey("detail_tenant_type") ? Integer.valueOf(bundle.getInt("detail_tenant_type")) : null;
                        String string11 = bundle.getString("detail_tenant_company_name");
                        userMineScannedTenantDetail = new UserMineScannedTenantDetail(string8, string9, string10, string11, bundle.getString("detail_hotline"), valueOf2);
                    }

                    UserMineTenantQrCode userMineTenantQrCode = new UserMineTenantQrCode(string2, string3, string4, string5, string6, valueOf, string7, userMineScannedTenantDetail);
                    CurrentTenant currentBinding = MineViewModel.currentBinding();
                    String tenantId = currentBinding != null ? currentBinding.tenantId : null;

                    // Both outcomes launch SwitchLiveRoomCoroutine, with selector 0 for the
                    // current tenant and 1 for any other tenant.
                    if (ObjectUtils.equal(tenantId, string2)) {
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SwitchLiveRoomCoroutine(viewModel, userMineTenantQrCode, null, 0), 3);
                    } else {
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SwitchLiveRoomCoroutine(viewModel, userMineTenantQrCode, null, 1), 3);
                    }
                } else {
                    ObjectUtils.reportMissing("viewModel");
                    throw null;
                }
                return;
            }
            default: {
                str.getClass();
                bundle.getClass();
                MineViewModel viewModel2 = fragment.viewModel;

                if (viewModel2 != null) {
                    String string12 = bundle.getString("store_id");

                    if (string12 == null) {
                        string12 = "";
                    }

                    String string13 = bundle.getString("store_name");
                    if (string13 == null) {
                        string13 = "";
                    }
                    // A blank store_id means no store was chosen, so the page reloads with
                    // FORCE_REMOTE instead of editing local state.
                    if (StringUtils.isBlank(string12)) {
                        viewModel2.refresh(false, false, SyncPolicy.FORCE_REMOTE);
                    } else {
                        kotlinx.coroutines.flow.MutableStateFlow stateStore2 = viewModel2.state;
                        Object mObject;
                        UserMineUiState userMineUiState;
                        LiveRoomInfo liveRoom;
                        String title;

                        do {
                            mObject = stateStore2.getValue();
                            userMineUiState = (UserMineUiState) mObject;
                            liveRoom = userMineUiState.liveRoom;
                            title = liveRoom.title;

                            // Keep the current title unless it is blank
                            if (StringUtils.isBlank(title)) {
                                title = null;
                            }
                            if (title == null) {
                                title = string13;
                            }
                        } while (!stateStore2.compareAndSet(mObject,
                                UserMineUiState.copyState(userMineUiState, false, null,
                                        LiveRoomInfo.copy(liveRoom, title, null, null, string13,
                                                (StringUtils.isBlank(string13) ? title : string13) + " (ID: " + string12 + ")",
                                                string12, null, 32652),
                                        null, false, false, 507)));

                        // The store reload starts only after the state update has succeeded, so it
                        // sees the new store id.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel2), null, null, new ReloadStoreAction(viewModel2, null, 3), 3);
                    }
                } else {
                    ObjectUtils.reportMissing("viewModel");
                    throw null;
                }
                return;
            }
        }
    }
}
