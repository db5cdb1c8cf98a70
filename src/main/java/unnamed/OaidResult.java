package unnamed;

/** What a vendor OAID provider read: the id and whether ad tracking is limited; kind tells the result's form. */
public class OaidResult {
    public final int kind;
    public Object oaid;
    public Boolean limitTracking;

    public OaidResult(int kind) {
        this.kind = kind;
    }
}
