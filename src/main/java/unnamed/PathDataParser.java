/*
 * Parses a shape's animated properties from a JSON stream. parseShapeGroup reads one property
 * either as an array of keyframes, each wrapped with the parse context and then linked to its
 * neighbours, or as a single static point scaled by display density. parseShape walks an object,
 * sending one name to parseShapeGroup and two others to the style parser, and returns the keyframe
 * group if one was read, otherwise a state built from the two styles, either of which may be null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class PathDataParser {
    public static final AnimationHolder PROPERTY_NAMES =
            AnimationHolder.of("k", "x", "y");

    public static ShapeGroup parseShapeGroup(JsonReader reader, Attributes2 ctx) {
        final List contents = new ArrayList<>();
        // peek() returns the next token as a numeric code
        if (reader.peek() == 1) {
            reader.beginArray();
            while (reader.hasNext()) {
                // Peek code 3 marks the element as animated for the keyframe parser.
                boolean isAnimated = reader.peek() == 3;
                Keyframe2 newContent =
                        KeyframeParser.parseKeyframe(
                                reader,
                                ctx,
                                PathBitmapUtils.getDisplayDensity(),
                                AsterManager.getInstance(),
                                isAnimated,
                                false);
                contents.add(new PathPointKeyframe(ctx, newContent));
            }
            reader.endArray();
            // Linking runs only after every element is read, since each segment needs its
            // neighbours; an empty array gives an empty group.
            ShapeListParser.linkShapeSegments(contents);
        } else {
            contents.add(
                    new Keyframe2(
                            JsonValueParser.parsePoint(reader, PathBitmapUtils.getDisplayDensity())));
        }

        return new ShapeGroup(contents, 1);
    }

    public static PlaybackState parseShape(
            JsonReader reader, Attributes2 ctx) {
        ShapeGroup keyframes = null;

        StyleValue stroke = null;
        StyleValue fill = null;
        boolean hasExpressions = false;

        reader.beginObject();
        // The loop reads names until peek reports code 4, after which the object is closed.
        while (reader.peek() != 4) {
            switch (reader.selectName(PROPERTY_NAMES)) {
                case 0 -> keyframes = parseShapeGroup(reader, ctx);
                case 1 -> {
                    // A code 6 value is skipped and only flagged, so the matching style stays
                    // null.
                    if (reader.peek() == 6) {
                        reader.skipValue();
                        hasExpressions = true;
                    } else {
                        stroke =
                                AudioPlayerHolder.parseStyle(
                                        reader, ctx, true);
                    }
                }
                case 2 -> {
                    if (reader.peek() == 6) {
                        reader.skipValue();
                        hasExpressions = true;
                    } else {
                        fill =
                                AudioPlayerHolder.parseStyle(
                                        reader, ctx, true);
                    }
                }
                default -> {
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        reader.endObject();
        // At most one warning per object, however many properties were skipped.
        if (hasExpressions) {
            ctx.addWarning("Lottie doesn't support expressions.");
        }
        // A keyframe group takes precedence: stroke and fill read from the same object are then
        // dropped.
        if (keyframes != null) {
            return keyframes;
        }
        return new ShapeStyleState(stroke, fill);
    }
}
