package unnamed;

/** A marker value compared by identity (a "no value yet", "closed" or "taken" state), named for printing. */
public final class StateToken {
    public final String symbol;

    public StateToken(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
