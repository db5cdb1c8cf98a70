/*
 * Drives BiddingUtils.handleBiddingResult with hand-built WMBidResult objects and captures the
 * maps it passes to a recording UMTBiddingFeedBack. Wins are checked for the secondPriceCent they
 * report. Losses are checked for winner price, network id, source name, title and reason code. A
 * call with 0 as the second argument is checked to report nothing.
 */
package com.lantedex.network.custom.tobid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lantedex.api.bean.UMTBiddingFeedBack;
import com.velrilio.sdk.models.WMBidResult;
import com.velrilio.sdk.models.WMRecommendLoser;
import com.velrilio.sdk.models.WMRecommendWinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BiddingUtilsTest {

    /**
     * Keeps only the last map handed to each callback; a later call overwrites it, so each
     * assertion sees the most recent result.
     */
    private static final class Feedback implements UMTBiddingFeedBack {
        Map<String, String> win;
        Map<String, String> loss;

        @Override
        public void notifyBiddingWin(Map<String, String> ext) {
            win = ext;
        }

        @Override
        public void notifyBiddingLoss(Map<String, String> ext) {
            loss = ext;
        }
    }

    /**
     * The recommendation object is created only when a second price is given, so win("", null,
     * null) leaves winnerRecommendResult null.
     */
    private static WMBidResult win(String winEcpm, String bidSecond, String waterfallSecond) {
        WMBidResult result = new WMBidResult();
        result.isWin = true;
        result.winEcpm = winEcpm;
        if (bidSecond != null || waterfallSecond != null) {
            result.winnerRecommendResult = new WMRecommendWinner();
            result.winnerRecommendResult.bidSecondEcpm = bidSecond;
            result.winnerRecommendResult.waterfallSecondEcpm = waterfallSecond;
        }
        return result;
    }

    @Test
    public void winReportsTheHigherSecondPriceOrTheOnlyOne() {
        Feedback feedback = new Feedback();
        // Both second prices parse, so the higher one is reported: 120 against 150 gives 150.
        BiddingUtils.handleBiddingResult(win("300", "120", "150"), 1, feedback);
        assertEquals("150", feedback.win.get("secondPriceCent"));

        // An empty bid second price counts as absent, leaving the waterfall's 90.
        BiddingUtils.handleBiddingResult(win("300", "", "90"), 1, feedback);
        assertEquals("90", feedback.win.get("secondPriceCent"));

        BiddingUtils.handleBiddingResult(win("300", "80", null), 1, feedback);
        assertEquals("80", feedback.win.get("secondPriceCent"));
    }

    @Test
    public void winKeepsItsOwnPriceWhenRecommendationIsNotNumericAndFallsBackToLossPriceWhenEmpty() {
        Feedback feedback = new Feedback();
        // With "abc" not numeric, the expected value is the win's own 300, not the waterfall's
        // 150.
        BiddingUtils.handleBiddingResult(win("300", "abc", "150"), 1, feedback);
        assertEquals("300", feedback.win.get("secondPriceCent"));

        // There is no recommendation and winEcpm is empty, so the lossEcpm of 77 is what the win
        // reports.
        WMBidResult empty = win("", null, null);
        empty.lossEcpm = "77";
        BiddingUtils.handleBiddingResult(empty, 1, feedback);
        assertEquals("77", feedback.win.get("secondPriceCent"));
    }

    @Test
    public void lossReportsWinnerPriceNetworkSourceAndReasonCode() {
        Feedback feedback = new Feedback();
        WMBidResult result = new WMBidResult();
        result.isWin = false;
        result.winEcpm = "10";
        result.adn = 16;
        // ADN 16 maps to id "2" and source "GDT", and TIMEOUT maps to reason "3"; the winner price
        // is the larger of 200 and 250.
        result.loseReason = WMBidResult.LoseReason.TIMEOUT;
        result.loseRecommendResult = new WMRecommendLoser();
        result.loseRecommendResult.bidTopEcpm = "200";
        result.loseRecommendResult.waterfallTopEcpm = "250";
        BiddingUtils.handleBiddingResult(result, 1, feedback);
        assertEquals("250", feedback.loss.get("winnerPriceCent"));
        assertEquals("2", feedback.loss.get("winnerADNID"));
        assertEquals("GDT", feedback.loss.get("winnerAdSource"));
        assertEquals("", feedback.loss.get("winnerAdTitle"));
        assertEquals("3", feedback.loss.get("lossReason"));
    }

    @Test
    public void lossOfAnUnlistedNetworkUsesTheAdUserNameOrTheIdAndReasonSix() {
        Feedback feedback = new Feedback();
        WMBidResult result = new WMBidResult();
        result.isWin = false;
        // 99 is not a listed network, so the id is empty and, with no adUserName, the source is
        // "ToBid ADN ID:" plus the number; OTHER maps to "6".
        result.adn = 99;
        result.loseReason = WMBidResult.LoseReason.OTHER;
        BiddingUtils.handleBiddingResult(result, 1, feedback);
        assertEquals("", feedback.loss.get("winnerADNID"));
        assertEquals("ToBid ADN ID:99", feedback.loss.get("winnerAdSource"));
        assertEquals("6", feedback.loss.get("lossReason"));

        // Setting adUserName replaces the generated source name; LOW_FLOOR_PRICE maps to "1".
        result.adUserName = "Acme";
        result.loseReason = WMBidResult.LoseReason.LOW_FLOOR_PRICE;
        BiddingUtils.handleBiddingResult(result, 1, feedback);
        assertEquals("Acme", feedback.loss.get("winnerAdSource"));
        assertEquals("1", feedback.loss.get("lossReason"));
    }

    @Test
    public void waterfallAdsGetNoFeedback() {
        Feedback feedback = new Feedback();
        // The same winning result with 0 as the second argument leaves both captured maps null, so
        // neither callback ran.
        BiddingUtils.handleBiddingResult(win("300", "1", "2"), 0, feedback);
        assertNull(feedback.win);
        assertNull(feedback.loss);
    }
}
