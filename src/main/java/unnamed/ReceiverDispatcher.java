package unnamed;

import androidx.sqlite.SQLiteConnection;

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
			case 6:
				ItemViewHolder4 viewHolder = (ItemViewHolder4) this.receiver;
				VideoItemUiModel item = (VideoItemUiModel) this.payload;
				viewHolder.onClick.invoke(item.videoId);
				return Unit.INSTANCE;
			case 7:
				WebBridgeCallback bridgeCallback = (WebBridgeCallback) this.receiver;
				ActivityWebViewPair webBridgeHooks = (ActivityWebViewPair) this.payload;
				ScanResult2 scanResult = (ScanResult2) obj;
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
			// kinds 3-5 and 8 on: Lifecycle's Transformations and WorkManager's DAO lambdas, left out.
			default:
				Unreachable.fail();
				return null;
		}
	}

	/** Rethrows a checked exception without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
