package unnamed;

/** A registered provider wrapper (Function1Holder). */
public abstract class FunctionHolderBase {
}
