package unnamed;

public final class EmptyCollector implements Flow2 {

    public static final EmptyCollector INSTANCE = new EmptyCollector();

    @Override
    public Object collect(FlowCollector2 flowCollector, Continuation2 continuation2) {
        return UnitValue.INSTANCE;
    }
}
