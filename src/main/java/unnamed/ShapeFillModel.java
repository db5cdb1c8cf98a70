/*
 * Immutable description of a shape fill, covering name, color, opacity, fill type and two flags.
 * It acts as a factory: create builds a FillDrawingContent for the given request and layer and
 * passes this model along.
 */
package unnamed;

import android.graphics.Path;

/**
 * 形状填充描述：创建对应的填充内容。
 */
public final class ShapeFillModel implements EngineFactory {

    public final String name;

    public final boolean hidden;

    public final StyleSheet color;

    public final boolean fillEnabled;

    public final Path.FillType fillType;

    public final StyleSheet opacity;

    public ShapeFillModel(String name,
              boolean fillEnabled,
              Path.FillType fillType,
              StyleSheet color,
              StyleSheet opacity,
              boolean hidden) {
        super();
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Override
    public ChangeListener create(ImageRequest request, Attributes2 attributes, RenderLayer layer) {
        return new FillDrawingContent(request, layer, this);
    }

    @Override
    public String toString() {
        // fillEnabled is the only field passed to the string builder, and the color part of the
        // text stays empty.
        return TextUtils2.appendBoolAndChar(new StringBuilder("ShapeFill{color=, fillEnabled="), fillEnabled, '}');
    }
}
