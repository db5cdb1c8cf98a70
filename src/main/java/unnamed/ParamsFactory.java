/*
 * Produces a new CreatedInstance on each create call from the seven values in the stored
 * parameters, read when create runs rather than when the factory is built.
 */
package unnamed;

public final class ParamsFactory implements Creator {
    public final CreationParams params;

    public ParamsFactory(CreationParams creationParams) {
        this.params = creationParams;
    }

    @Override
    public final Object create() {
        CreationParams creationParams = this.params;
        return new CreatedInstance(creationParams.first, creationParams.second, creationParams.third, creationParams.fourth, creationParams.fifth, creationParams.sixth, creationParams.seventh);
    }
}
