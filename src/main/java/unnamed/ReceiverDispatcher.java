package unnamed;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.sqlite.SQLiteConnection;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkName;
import androidx.work.impl.model.WorkNameDao_Impl;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTag;
import androidx.work.impl.model.WorkTagDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Unit;

/**
 * Runs one of several unrelated actions picked by caseId; receiver and payload are cast to the
 * types that case expects, so a mismatched pair fails with ClassCastException on invoke.
 */
public final class ReceiverDispatcher implements Function1 {
	public final int caseId;
	public final Object receiver;
	public final Object payload;

	public ReceiverDispatcher(int caseId, Object receiver, Object payload) {
		this.caseId = caseId;
		this.receiver = receiver;
		this.payload = payload;
	}

	@Override
	public final Object invoke(Object obj) {
		// Every caseId outside 0 to 11, negatives included, falls through to the WorkTag branch in
		// default.
		switch (this.caseId) {
			case 0:
				SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
				TenantCurrentSelection tenantCurrentSelection = (TenantCurrentSelection) this.payload;
				((RequestData) this.receiver).upsertAdapter.upsert(sQLiteConnection, tenantCurrentSelection);
				return Unit.INSTANCE;
			case 1:
				List list = (List) this.payload;
				((TenantRecordDao_Impl) this.receiver).upsertAdapter.upsert((SQLiteConnection) obj, list);
				return Unit.INSTANCE;
			case 2:
				SQLiteConnection sQLiteConnection2 = (SQLiteConnection) obj;
				((CartDao) this.receiver).upsertAdapter.upsert(sQLiteConnection2, (TenantTokenSessionEntity) this.payload);
				return Unit.INSTANCE;
			case 3:
				return Transformations.b((MediatorLiveData) this.receiver, (Function1) this.payload, obj);
			case 4:
				return Transformations.d((MediatorLiveData) this.receiver, (TransformationState) this.payload, obj);
			case 5:
				return Transformations.c((MediatorLiveData) this.receiver, (Function) this.payload, obj);
			case 6:
				ItemViewHolder4 viewHolder = (ItemViewHolder4) this.receiver;
				VideoItemUiModel item = (VideoItemUiModel) this.payload;
				viewHolder.onClick.invoke(item.videoId);
				return Unit.INSTANCE;
			case 7:
				WebBridgeCallback bridgeCallback = (WebBridgeCallback) this.receiver;
				ActivityWebViewPair webBridgeHooks = (ActivityWebViewPair) this.payload;
				ScanResult scanResult = (ScanResult) obj;
				Unit unit = Unit.INSTANCE;
				// Each known ScanResult kind is mapped to exactly one resolve or fail call on the
				// bridge callback.
				if (scanResult instanceof SuccessResult) {
					try {
						bridgeCallback.resolve(new JSONObject().put("qrCodeText", ((SuccessResult) scanResult).content));
					} catch (JSONException e) {
						// put only declares JSONException; it is rethrown unchecked because invoke
						// has no throws clause.
						throw sneakyThrow(e);
					}
				} else if (scanResult.equals(CancelledResult.INSTANCE)) {
					// Cancel and permission denial send a localized string from the activity,
					// while a failure passes on its own message.
					String string = webBridgeHooks.activity.getString(com.wh.yuyabo.R.string.common_scan_cancelled);
					WebBridgeCallback.fail(bridgeCallback, string);
				} else if (scanResult instanceof FailureResult) {
					WebBridgeCallback.fail(bridgeCallback, ((FailureResult) scanResult).message);
				} else if (scanResult.equals(PermissionDeniedResult.INSTANCE)) {
					String string2 = webBridgeHooks.activity.getString(com.wh.yuyabo.R.string.common_scan_permission_denied);
					WebBridgeCallback.fail(bridgeCallback, string2);
				} else {
					// Any other ScanResult subtype ends here, and null is returned only if this
					// call comes back.
					Unreachable.fail();
					unit = null;
				}
				return unit;
			case 8:
				return WorkNameDao_Impl.c((WorkNameDao_Impl) this.receiver, (WorkName) this.payload, (SQLiteConnection) obj);
			case 9:
				return WorkProgressDao_Impl.d((WorkProgressDao_Impl) this.receiver, (WorkProgress) this.payload, (SQLiteConnection) obj);
			case 10:
				return WorkSpecDao_Impl.R((Data) this.receiver, (String) this.payload, (SQLiteConnection) obj);
			case 11:
				return WorkSpecDao_Impl.d((WorkInfo.State) this.receiver, (String) this.payload, (SQLiteConnection) obj);
			default:
				return WorkTagDao_Impl.a((WorkTagDao_Impl) this.receiver, (WorkTag) this.payload, (SQLiteConnection) obj);
		}
	}

	/** Rethrows a checked exception without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
