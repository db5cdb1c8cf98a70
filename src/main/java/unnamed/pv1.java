package unnamed;

/**
 * A model loader (Glide's ModelLoader) under its short name.
 */
public interface pv1<Model, Data> extends ModelLoader<Model, Data> {
}
