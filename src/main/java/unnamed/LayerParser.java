/*
 * Reads one transform block from JSON into an AnimatableTransform, consuming the object braces
 * only when the reader sits at an object start. Each recognised key goes to a value parser chosen
 * by its position in LAYER_KEYS, and unknown keys are skipped. After reading, anchor, position,
 * rotation, scale and skew values that are static at their identity are set to null. Opacity
 * values are passed through as read.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

// Parses the transform properties of a layer or shape.

public abstract class LayerParser {

    /**
     * The switch in parse maps cases 0 to 9 onto these names by position, so reordering the names
     * changes which parser handles a key.
     */
    public static final FrameCache LAYER_KEYS;
    public static final FrameCache SHAPE_KEYS;

    static {
        LAYER_KEYS = FrameCache.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
        SHAPE_KEYS = FrameCache.of("k");
    }


    /**
     * attributes2 collects warnings and supplies endFrame for a default rotation keyframe.
     */
    public static AnimatableTransform parse(JsonReader reader, Attributes2 attributes2) {
        Float zero = 0.0F;
        // token 3 marks the start of an object
        boolean flag = reader.peek() == 3;
        if(flag) {
            reader.beginObject();
        }
        StyleValue rotation = null;
        StyleValue skewAngle = null;
        AnimatablePathValue anchorPoint = null;
        AnimatablePosition position = null;
        StyleSheet scale = null;
        StyleValue skew = null;
        StyleSheet opacity = null;
        StyleValue startOpacity = null;
        StyleValue endOpacity = null;

        while(reader.hasNext())
        {
            switch(reader.selectName(LAYER_KEYS))
            {
            // The anchor is nested: only its k entry is parsed and other entries are skipped; if k
            // appears twice, the later value wins.
            case 0:
                reader.beginObject();
                while(reader.hasNext()) {
                    if(reader.selectName(SHAPE_KEYS) != 0) {
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    }
                    anchorPoint = PathDataParser.parseShapeGroup(reader, attributes2);
                }
                reader.endObject();
                break;

            case 1:
                position = PathDataParser.parseShape(reader, attributes2);
                break;

            case 2:
                scale = new StyleSheet(ShapeListParser.parseShapes(reader, attributes2, 1.0F, WebHelper.Companion.getINSTANCE_KIND_7(), false), 4);
                break;

            case 3:
                attributes2.addWarning("Lottie doesn't support 3D layers.");
                // falls through: "rz" is read as the rotation

            case 4:
            {
                rotation = AudioPlayerHolder.parseFloat(reader, attributes2, false);
                // With no keyframes, or a first keyframe lacking startValue, a replacement built
                // from zero values and attributes2.endFrame is put in. The identity check below
                // can then read a non-null startValue.
                List keyframes = (List) rotation.keyframes;
                if(keyframes.isEmpty()) {
                    keyframes.add(new Keyframe2(attributes2, zero, zero, null, 0.0F, Float.valueOf(attributes2.endFrame)));
                } else
                if(((Keyframe2) keyframes.get(0)).startValue == null) {
                    keyframes.set(0, new Keyframe2(attributes2, zero, zero, null, 0.0F, Float.valueOf(attributes2.endFrame)));
                }
                break;
            }

            case 5:
                opacity = AudioPlayerHolder.parseInteger(reader, attributes2);
                break;

            case 6:
                startOpacity = AudioPlayerHolder.parseFloat(reader, attributes2, false);
                break;

            case 7:
                endOpacity = AudioPlayerHolder.parseFloat(reader, attributes2, false);
                break;

            case 8:
                skew = AudioPlayerHolder.parseFloat(reader, attributes2, false);
                break;

            case 9:
                skewAngle = AudioPlayerHolder.parseFloat(reader, attributes2, false);
                break;

            default:
                reader.skipName();
                reader.skipValue();
                break;
            }
        }

        // Closes the object only if parse opened it, which keeps the reader balanced for the
        // caller.
        if(flag) {
            reader.endObject();
        }

        // The anchor is kept unless it is static at (0,0). For example, a single keyframe at (0,0)
        // gives null, while (5,0) or any animated anchor is kept.
        AnimatablePathValue anchor = anchorPoint != null && (!anchorPoint.isStatic() || !((PointF) ((Keyframe2) anchorPoint.keyframes.get(0)).startValue).equals(0.0F, 0.0F)) ? anchorPoint : null;

        // Position is dropped when absent, or when it is not a SplitDimensionPathValue and is
        // static at (0,0); a SplitDimensionPathValue is always kept.
        if(position == null || !(position instanceof SplitDimensionPathValue) && position.isStatic() && ((PointF) ((Keyframe2) position.getKeyframes().get(0)).startValue).equals(0.0F, 0.0F)) {
            position = null;
        }

        StyleValue rotationValue = rotation != null && (!rotation.isStatic() || ((Float) ((Keyframe2) ((List) rotation.keyframes).get(0)).startValue).floatValue() != 0.0F) ? rotation : null;

        // Scale is dropped only when static at exactly 1 by 1; a static 1.0 by 0.5 scale is kept.
        if(scale != null) {
            if(scale.isStatic()) {
                ScaleXY first = (ScaleXY) ((Keyframe2) ((List) scale.keyframes).get(0)).startValue;
                if(first.scaleX == 1.0F && first.scaleY == 1.0F) {
                    scale = null;
                }
            }
        } else
        {
            scale = null;
        }

        // Skew and skew angle follow the rotation rule: each is dropped when static at 0.
        StyleValue skewValue = skew != null && (!skew.isStatic() || ((Float) ((Keyframe2) ((List) skew.keyframes).get(0)).startValue).floatValue() != 0.0F) ? skew : null;
        StyleValue skewAngleValue = skewAngle != null && (!skewAngle.isStatic() || ((Float) ((Keyframe2) ((List) skewAngle.keyframes).get(0)).startValue).floatValue() != 0.0F) ? skewAngle : null;

        return new AnimatableTransform(anchor, position, scale, rotationValue, opacity, startOpacity, endOpacity, skewValue, skewAngleValue);
    }

}
