/*
 * Connects a third-party splash-ad SDK to the mediation framework's custom splash adapter. loadAd
 * reads the placement id, builds an ad slot and starts a SplashAdLoader with this adapter as
 * listener. The SDK then calls back onAdReady or onAdError. onAdReady keeps the ad, reports a bid
 * price when needed and signals load success, after which showAd can put the ad into a container.
 * Click, close and exposure callbacks are forwarded to the framework. destroyAd releases the ad
 * and loader that these steps share through fields, and the static helpers build log text.
 */
package com.velrilio.meishu;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.meishu.sdk.core.ad.splash.SplashAdEventListener;
import com.meishu.sdk.core.ad.splash.SplashAdLoader;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.AdErrorInfo;
import com.meishu.sdk.core.utils.ResultBean;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.common.util.NumberUtils;
import com.velrilio.sdk.common.util.UIUtils;
import com.velrilio.sdk.custom.WMCustomSplashAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.Map;

import unnamed.AdErrorLogMessage;
import unnamed.TickLogSupplier;
import unnamed.SplashAdLogSupplier;
import unnamed.BidResultLazyMessage;
import unnamed.AdapterLogSupplier;
import unnamed.AdAdapterSupplier;
import unnamed.LogStringHelper;
import unnamed.LazyTimeoutLog;
import unnamed.MessageFormatter;

/**
 * Implements SplashAdEventListener for the loader's load and display lifecycle, and
 * InteractionListener for the events of the ad that onAdReady registers this adapter on.
 */
public class SplashAdAdapter extends WMCustomSplashAdapter implements SplashAdEventListener, InteractionListener {
    private static final String TAG = "meishu.SplashAdAdapter";
    
    /**
     * Set only in onAdReady, and only with a non-null ad. Cleared in destroyAd. isReady, showAd
     * and getChannelObject all read it.
     */
    private ISplashAd msSplashAd;
    /**
     * Created anew by each loadAd call and destroyed in destroyAd.
     */
    private SplashAdLoader msSplashAdLoader;
  
    /**
     * Comes from the server params in loadAd. It stays null until then, so the showAd and loadAd
     * messages read "showAd: null" before any load.
     */
    private String placementId;

    /**
     * Public static wrapper around the private builder. The result must be non-null because its
     * fields are read directly; a win at 100 gives "notifyBiddingResult: true:100".
     */
    public static String biddingResultLogMessage(WMBidResult bidResult) {
        return notifyBiddingResultMessage(bidResult);
    }

    private static String notifyBiddingResultMessage(WMBidResult bidResult) {
        return (new StringBuilder("notifyBiddingResult: ")).append(bidResult.isWin).append(":").append(bidResult.winEcpm).toString();
    }

    private static String onAdClickedMessage() {
        return "onAdClicked";
    }

    public static String clickedLogMessage() {
        return onAdClickedMessage();
    }

    private static String onAdClosedMessage() {
        return "onAdClosed";
    }

    public static String closedLogMessage() {
        return onAdClosedMessage();
    }

    /**
     * A null info gives "onAdError: null". Otherwise the info's own toString is appended.
     */
    private static String onAdErrorMessage(AdErrorInfo adErrorInfo) {
        StringBuilder stringBuilder = new StringBuilder("onAdError: ");
        return (adErrorInfo == null) ? (stringBuilder.append("null").toString()) : (stringBuilder.append(adErrorInfo).toString());
    }

    public static String errorLogMessage(AdErrorInfo adErrorInfo) {
        return onAdErrorMessage(adErrorInfo);
    }

    private static String onAdExposureMessage() {
        return "onAdExposure";
    }

    public static String exposureLogMessage() {
        return onAdExposureMessage();
    }

    /**
     * Uses the same null-guarded pattern as the present, ready, skip and time-over builders: a
     * null ad gives the text "null", otherwise the ad's toString is appended.
     */
    private static String onAdPresentMessage(ISplashAd splashAd) {
        StringBuilder stringBuilder = new StringBuilder("onAdPresent: ");
        return (splashAd == null) ? (stringBuilder.append("null").toString()) : (stringBuilder.append(splashAd).toString());
    }

    public static String presentLogMessage(ISplashAd splashAd) {
        return onAdPresentMessage(splashAd);
    }

    private static String onAdReadyMessage(ISplashAd splashAd) {
        StringBuilder stringBuilder = new StringBuilder("onAdReady: ");
        return (splashAd == null) ? (stringBuilder.append("null").toString()) : (stringBuilder.append(splashAd).toString());
    }

    public static String readyLogMessage(ISplashAd splashAd) {
        return onAdReadyMessage(splashAd);
    }

    private static String onAdSkipMessage(ISplashAd splashAd) {
        StringBuilder stringBuilder = new StringBuilder("onAdSkip: ");
        return (splashAd == null) ? (stringBuilder.append("null").toString()) : (stringBuilder.append(splashAd).toString());
    }

    public static String skipLogMessage(ISplashAd splashAd) {
        return onAdSkipMessage(splashAd);
    }

    private static String onAdTickMessage(long ld) {
        return LogStringHelper.concatLong(ld, "onAdTick: ");
    }

    public static String tickLogMessage(long ld) {
        return onAdTickMessage(ld);
    }

    private static String onAdTimeOverMessage(ISplashAd splashAd) {
        StringBuilder stringBuilder = new StringBuilder("onAdTimeOver: ");
        return (splashAd == null) ? (stringBuilder.append("null").toString()) : (stringBuilder.append(splashAd).toString());
    }

    public static String timeOverLogMessage(ISplashAd splashAd) {
        return onAdTimeOverMessage(splashAd);
    }

    /**
     * This is an instance method rather than static because it reads the placementId field. The
     * static wrapper below takes the adapter explicitly.
     */
    private String showAdMessage() {
        return (new StringBuilder("showAd: ")).append(placementId).toString();
    }

    public static String showAdLogMessage(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.showAdMessage();
    }

    private String loadAdMessage() {
        return (new StringBuilder("loadAd: ")).append(placementId).toString();
    }

    public static String loadAdLogMessage(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.loadAdMessage();
    }

    private static String loadTimeoutMessage(int i) {
        return MessageFormatter.appendIntToString(i, "loadTimeout: ");
    }

    public static String loadTimeoutLogMessage(int i) {
        return loadTimeoutMessage(i);
    }

    /**
     * The interaction listener is detached before the reference is dropped, so later clicks on
     * that ad no longer reach this adapter. Each field is null-checked, so this can run twice, or
     * before any load, without error.
     */
    @Override
    public void destroyAd() {
        super.destroyAd();
        if(msSplashAd != null) {
            msSplashAd.setInteractionListener((InteractionListener)null);
            msSplashAd = null;
        }
        if(msSplashAdLoader != null) {
            msSplashAdLoader.destroy();
            msSplashAdLoader = null;
        }
    }

    /**
     * Returns the raw SDK ad. It is null until onAdReady succeeds and again after destroyAd.
     */
    @Override
    public Object getChannelObject() {
        return msSplashAd;
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        return super.getMediaExtraOption();
    }

    /**
     * Both conditions must hold: an ad has been received and the SDK still reports it valid.
     */
    @Override
    public boolean isReady() {
        return msSplashAd != null && msSplashAd.isAdValid();
    }

    @Override
    public void loadAd(Context context, Map<String, Object> localExtraParams, Map<String, Object> serverExtraParams) {
        try {
            // A missing key gives null, which the isEmpty check below rejects. A null params map
            // throws instead, and the outer catch turns that into code 142.
            placementId = (String)serverExtraParams.get("placementId");
           
            LogFactory.getLogger().i(TAG, new AdapterLogSupplier(this, 1));
            // Fails with internal code 141 before the SDK is touched at all.
            if(TextUtils.isEmpty(placementId)) {
                TBError copy = TBError.ERROR_ADN_LOAD.copy();
                copy.setInternalCode(141);
                copy.setMessage(copy.getMessage() + ": 传入的渠道代码位等参数为空");
              
                callLoadFail(new WMAdapterError(copy.getErrorCode(), copy.getExtraErrorCode(), copy.getMessage()));
                return;
            }
			// The screen's real size is the default, and the local params below can override it.
			int width = UIUtils.getRealWidth(context);
			int height = UIUtils.getRealHeight(context);
			int loadTimeout = 5_000;
			try {
					Object widthOption =  localExtraParams.get("ad_key_width");
					// A missing or zero value keeps the screen width. For example, "720" replaces
					// it and "0" does not. If any step in this block throws, the values set so far
					// stay and the timeout remains 5_000.
					if (widthOption != null && NumberUtils.parseInt(widthOption).intValue() != 0) {
						  width = NumberUtils.parseInt(String.valueOf(widthOption));
					}
			  
					Object heightOption =  localExtraParams.get("ad_key_height");
					if (heightOption != null && NumberUtils.parseInt(heightOption).intValue() != 0) {
						   height = NumberUtils.parseInt(String.valueOf(heightOption));
					}
            
                // Reached only when the size parsing above did not throw.
                loadTimeout = getLoadTimeout();
            } catch(Exception ex) {
            	if(LogFactory.getLogger().isDebug()) {
                    ex.printStackTrace();
                }
            }
      
            LogFactory.getLogger().i(TAG, new LazyTimeoutLog(loadTimeout, 14));
            // Requests one ad per load and keeps the skip button visible.
            MsAdSlot adSlot = new MsAdSlot.Builder().setPid(placementId) // 广告位id
                    .setFetchCount(1)  // 一次请求广告条数
                    .setWidth(width)  // 广告位宽
                    .setHeight(height) // 广告位高
                    .setIsHideSkipBtn(false) // 开屏时是否隐藏跳过按钮
                    .build();
            // Passing this as the listener is what routes onAdReady and onAdError back into this
            // adapter.
            msSplashAdLoader = new SplashAdLoader(context, adSlot, this, loadTimeout); // 请求超时时间
    
            msSplashAdLoader.loadAd(); 
        } 
        catch(Throwable throwable) {
        	if(LogFactory.getLogger().isDebug()) {
                throwable.printStackTrace();
            }
           
            // Any Throwable, including a crash inside the SDK, becomes a load failure with code
            // 142, and the throwable's message is appended.
            TBError copy2 = TBError.ERROR_ADN_LOAD.copy();
            int code = 142;
            StringBuilder stringBuilder = MessageFormatter.setErrorCodeAndNewBuilder(copy2, code);
            copy2.setMessage((stringBuilder.append(copy2.getMessage())).append(": 调用三方 load 方法异常崩溃: ").append(throwable.getMessage()).toString());
        
            callLoadFail(new WMAdapterError(copy2.getErrorCode(), copy2.getExtraErrorCode(), copy2.getMessage()));
        }
    }

    /**
     * Only logs the outcome. Nothing is passed on to the SDK.
     */
    @Override
    public void notifyBiddingResult(WMBidResult bidResult) {
        try {
            LogFactory.getLogger().i(TAG, new BidResultLazyMessage(bidResult, 25));
          
        } catch(Throwable throwable) {
        	if(LogFactory.getLogger().isDebug()) {
                throwable.printStackTrace();
            }
     
        }
       
    }

    /**
     * Forwards the click to the framework's splash click callback.
     */
    @Override
    public void onAdClicked() {
        LogFactory.getLogger().i(TAG, new AdAdapterSupplier(11));
       
        callSplashAdClick();
    }

    /**
     * Forwards the close to the framework's splash close callback.
     */
    @Override
    public void onAdClosed() {
        LogFactory.getLogger().i(TAG, new AdAdapterSupplier(9));
        
        callSplashAdClosed();
    }

    @Override
    public void onAdError(AdErrorInfo adErrorInfo) {
        // Logs the error before it is reported.
        LogFactory.getLogger().i(TAG, new AdErrorLogMessage(adErrorInfo, 5));
        
        // Passes the SDK's own code and message straight through as the load failure.
        callLoadFail(new WMAdapterError(adErrorInfo.getCode(), adErrorInfo.getMessage()));
    }

    /**
     * The framework's show event is reported from exposure, not from onAdPresent.
     */
    @Override
    public void onAdExposure() {
        LogFactory.getLogger().i(TAG, new AdAdapterSupplier(26));
        
        callSplashAdShow();
    }

    /**
     * Present, skip, tick and time-over events are only logged.
     */
    @Override
    public void onAdPresent(ISplashAd splashAd) {
        LogFactory.getLogger().i(TAG, new SplashAdLogSupplier(splashAd, 3));
     
    }

    @Override
    public void onAdReady(ISplashAd splashAd) {
        LogFactory.getLogger().i(TAG,new SplashAdLogSupplier(splashAd, 0));
        
        
        // A null ad counts as a load failure with code 143, and the adapter keeps no ad.
        if(splashAd == null) {
            TBError copy = TBError.ERROR_ADN_LOAD.copy();
            int code = 143;
            StringBuilder stringBuilder = MessageFormatter.setErrorCodeAndNewBuilder(copy, code);
            copy.setMessage((stringBuilder.append(copy.getMessage())).append(": 加载回调的参数广告对象/列表为空").toString());
           
            callLoadFail(new WMAdapterError(copy.getErrorCode(), copy.getExtraErrorCode(), copy.getMessage()));
        } else {
            msSplashAd = splashAd;
            // The listener is registered only once the ad exists, so click and close callbacks
            // come only after a successful load.
            msSplashAd.setInteractionListener(this);
            // For bidding type 1, the price comes from the ad's ResultBean, with "0" when there is
            // no data. For example, an ecpm of "350" gives BidPrice("350"). The price is reported
            // before callLoadSuccess, so it is already known when the load completes.
            if(getBiddingType() == 1) {
                ResultBean resultBean = this.msSplashAd.getData();
                String ecpm="0";
                if(resultBean!=null) {
                	ecpm=resultBean.getEcpm();
                }
                
                callLoadBiddingSuccess(new BidPrice(ecpm));
               
            }
            callLoadSuccess();
        }
    }

    @Override
    public void onAdSkip(ISplashAd splashAd) {
        LogFactory.getLogger().i(TAG,new SplashAdLogSupplier(splashAd, 1));
       
    }

    @Override
    public void onAdTick(long l) {
        LogFactory.getLogger().i(TAG,new TickLogSupplier(l, 2));
      
    }

    @Override
    public void onAdTimeOver(ISplashAd splashAd) {
        LogFactory.getLogger().i(TAG,new SplashAdLogSupplier(splashAd, 2));
       
    }

    @Override
	public void showAd(ViewGroup container, Map<String, Object> biddingParams) {
		try {
			LogFactory.getLogger().i(TAG, new AdapterLogSupplier(this, 0));
        
			// The field is copied into a local, so the show call uses the same ad that was
			// checked.
			ISplashAd ad = msSplashAd;
			if (!isReady() || ad == null) {
				// The shared constant is used without copying because nothing on it is changed.
				TBError error = TBError.ERROR_ADN_NOT_READY;
				callSplashAdShowError(new WMAdapterError(error.getErrorCode(), error.getMessage()));
				return;
			}

			ad.showAd(container);
		
		} catch (Throwable t) {
			if (LogFactory.getLogger().isDebug()) {
				t.printStackTrace();
			}
			// A crash while showing becomes a show error with code 163. The throwable's message is
			// kept as the internal message, and the internal code is passed as a string.
			TBError error = TBError.ERROR_ADN_SHOW.copy();
			error.setMessage(MessageFormatter.setErrorCodeAndNewBuilder(error, 163).append(error.getMessage())
					.append("; 渠道展示崩溃异常").toString());
			error.setInternalMsg(t.getMessage());
			callSplashAdShowError(new WMAdapterError(error.getErrorCode(), String.valueOf(error.getInternalCode()),
					error.getMessage()));
		}
	}
}
