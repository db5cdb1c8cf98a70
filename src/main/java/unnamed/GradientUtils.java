package unnamed;

/** Companion of ScalePrimaryButtonDrawable. */
public final class GradientUtils {
}
