/*
 * Parses a list of Keyframe2 entries from the reader's "k" value, which may be a single element or
 * an array, through ShapeElementParser. It then links neighbouring entries so each one ends where
 * the next begins. linkShapeSegments fills in end frames and end values, and drops an incomplete
 * final entry.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ShapeListParser {

    /**
     * The only name selected in the object. selectName returning 0 means the current key is "k";
     * every other key is skipped.
     */
    public static final AnimationHolder NAME_KEY = AnimationHolder.of("k");

    public static ArrayList parseShapes(ShapeReader shapeReader, Attributes2 attributes2, float f, ValueInterpolator valueInterpolator, boolean z) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        // For this token kind, a warning is recorded and an empty list is returned before
        // beginObject, so the reader is not advanced.
        if (shapeReader.peek() == 6) {
            attributes2.addWarning("Lottie doesn't support expressions.");
            return arrayList;
        }
        shapeReader.beginObject();
        while (shapeReader.hasNext()) {
            if (shapeReader.selectName(NAME_KEY) == 0) {
                if (shapeReader.peek() == 1) {
                    shapeReader.beginArray();
                    // If the array's first token is of kind 7, the whole array goes to a single
                    // parse call with the flag false. Otherwise each array entry is parsed as its
                    // own element with the flag true.
                    if (shapeReader.peek() == 7) {
                        arrayList.add(ShapeElementParser.parse(shapeReader, attributes2, f, valueInterpolator, false, z));
                    } else {
                        while (shapeReader.hasNext()) {
                            arrayList.add(ShapeElementParser.parse(shapeReader, attributes2, f, valueInterpolator, true, z));
                        }
                    }
                    shapeReader.endArray();
                } else {
                    arrayList.add(ShapeElementParser.parse(shapeReader, attributes2, f, valueInterpolator, false, z));
                }
            } else {
                shapeReader.skipValue();
            }
        }
        shapeReader.endObject();
        linkShapeSegments(arrayList);
        return arrayList;
    }

    public static void linkShapeSegments(ArrayList list) {
        int index = 0;

        int lastIndex;
        // For each neighbouring pair, the earlier entry ends at the later one's start frame. If
        // the earlier entry has no end value, it takes the later one's start value when that is
        // non-null. For example, start frames 0, 10 and 20 give the first two entries end frames
        // 10 and 20.
        for (lastIndex = list.size() - 1; index < lastIndex; ++index) {
            Keyframe2 keyframe = (Keyframe2) list.get(index);
            Keyframe2 next = (Keyframe2) list.get(index + 1);
            keyframe.endFrame = next.startFrame;
            if (keyframe.endValue == null) {
                Object obj = next.startValue;
                if (obj != null) {
                    keyframe.endValue = obj;
                    if (keyframe instanceof j22) {
                        ((j22) keyframe).initPath();
                    }
                }
            }
        }

        // The loop never gives the last entry an end value. So the last entry is removed when it
        // lacks either value, unless it is the only entry in the list.
        Keyframe2 last = (Keyframe2) list.get(lastIndex);
        if ((last.startValue == null || last.endValue == null) && list.size() > 1) {
            list.remove(last);
        }

    }
}
