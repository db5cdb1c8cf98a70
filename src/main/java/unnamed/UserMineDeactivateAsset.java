package unnamed;

/** The assets one membership level still holds, shown before the account is logged off. */
public final class UserMineDeactivateAsset {
    public final String cardName = null;
    public final Integer exchangeableCount = null;
    public final Integer virtualAssetCount = null;
    public final Integer couponCount = null;
    public final Long envelopeGrantValue = null;
    public final Long expEquityValue = null;
    public final Integer consumptionEquityThreshold = null;
}
