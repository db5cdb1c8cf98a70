/*
 * Holds the optional keyframe animations of one transform (anchor point, position, scale,
 * rotation, skew, skew angle, opacity, and start and end opacity) and turns their current values
 * into a Matrix. The constructor converts each property that is present into an animation. a
 * registers all of them with a layer, b attaches a listener to each one present, and c swaps a
 * value callback into the animation for a given property, creating a constant animation when none
 * exists. e composes the full transform and f a partial one. Both return the same Matrix instance
 * a, so its contents change on the next e or f call.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

public final class TransformKeyframeAnimation {
    public final Matrix a = new Matrix();
    public zn f;
    public zn g;
    public zn h;
    public zn i;
    public MultiKeyframeAnimation k;
    /**
     * Copied from properties.j. When true, e orients along the position path and ignores the
     * rotation animation.
     */
    public final boolean o;
    /**
     * b, c, d and e are scratch storage for the skew composition in e, allocated only when a skew
     * animation exists at construction.
     */
    public final Matrix b;
    public final Matrix c;
    public final Matrix d;
    public final float[] e;
    public MultiKeyframeAnimation l;
    public zn j;
    public zn m;
    public zn n;

    public TransformKeyframeAnimation(TransformProperties properties) {
        y22 anchorPointValue = properties.a;
        this.f = anchorPointValue == null ? null : anchorPointValue.b();
        PlaybackState positionValue = properties.b;
        this.g = positionValue == null ? null : positionValue.getSession();
        StyleSheet scaleValue = properties.c;
        this.h = scaleValue == null ? null : scaleValue.b();
        StyleValue rotationValue = properties.d;
        this.i = rotationValue == null ? null : rotationValue.getSession();
        StyleValue skewValue = properties.f;
        MultiKeyframeAnimation skewAnimation;
        if (skewValue == null) {
            skewAnimation = null;
        } else {
            skewAnimation = skewValue.getSession();
        }
        this.k = skewAnimation;
        o = properties.j;
        if (skewAnimation != null) {
            this.b = new Matrix();
            this.c = new Matrix();
            this.d = new Matrix();
            this.e = new float[9];
        } else {
            this.b = null;
            this.c = null;
            this.d = null;
            this.e = null;
        }
        StyleValue skewAngleValue = properties.g;
        l = skewAngleValue == null ? null : skewAngleValue.getSession();
        StyleSheet opacityValue = properties.e;
        // j has no else branch: the field is not final, so it stays null when there is no opacity.
        if (opacityValue != null) {
            j = opacityValue.b();
        }
        StyleValue startOpacityValue = properties.h;
        if (startOpacityValue != null) {
            m = startOpacityValue.getSession();
        } else {
            m = null;
        }
        StyleValue endOpacityValue = properties.i;
        if (endOpacityValue != null) {
            n = endOpacityValue.getSession();
            return;
        }
        n = null;
    }

    /**
     * Passes all nine animations to the layer in a fixed order, including absent ones as null.
     */
    public final void a(bo layer) {
        layer.e(j);
        layer.e(m);
        layer.e(n);
        layer.e(f);
        layer.e(g);
        layer.e(h);
        layer.e(i);
        layer.e(k);
        layer.e(l);
    }

    /**
     * Attaches the listener only to animations that exist; absent properties are skipped.
     */
    public final void b(vn listener) {
        zn opacity = this.j;
        if (opacity != null) {
            opacity.a(listener);
        }
        zn startOpacity = this.m;
        if (startOpacity != null) {
            startOpacity.a(listener);
        }
        zn endOpacity = this.n;
        if (endOpacity != null) {
            endOpacity.a(listener);
        }
        zn anchorPoint = this.f;
        if (anchorPoint != null) {
            anchorPoint.a(listener);
        }
        zn position = this.g;
        if (position != null) {
            position.a(listener);
        }
        zn scale = this.h;
        if (scale != null) {
            scale.a(listener);
        }
        zn rotation = this.i;
        if (rotation != null) {
            rotation.a(listener);
        }
        zn skew = this.k;
        if (skew != null) {
            skew.a(listener);
        }
        zn skewAngle = this.l;
        if (skewAngle != null) {
            skewAngle.a(listener);
        }
    }

    /**
     * Returns true when property names a transform value handled here, and false otherwise. A
     * missing animation is created as a ValueAnimation holding a default: an origin PointF, a
     * default FloatSize, rotation 0, or opacity 100. The callback is attached to it, and an
     * existing animation receives the callback through j.
     */
    public final boolean c(EventData callback, Object property) {
        Float hundred = 100.0F;
        Float zero = 0.0F;
        if (property == AnimationProperty.ANCHOR_POINT) {
            zn anchorPoint = this.f;
            if (anchorPoint == null) {
                this.f = new ValueAnimation(callback, new PointF());
            } else {
                anchorPoint.j(callback);
            }
        } else if (property == AnimationProperty.POSITION) {
            zn position = this.g;
            if (position == null) {
                this.g = new ValueAnimation(callback, new PointF());
            } else {
                position.j(callback);
            }
        } else {
            // POSITION_X and POSITION_Y are handled only when position is an lr2, whose m or n
            // field takes the callback. Otherwise the property matches none of the later branches,
            // and the method returns false.
            if (property == AnimationProperty.POSITION_X) {
                zn position = this.g;
                if (position instanceof lr2) {
                    ((lr2) position).m = callback;
                    return true;
                }
            }
            if (property == AnimationProperty.POSITION_Y) {
                zn position = this.g;
                if (position instanceof lr2) {
                    ((lr2) position).n = callback;
                    return true;
                }
            }
            if (property == AnimationProperty.SCALE) {
                zn scale = this.h;
                if (scale == null) {
                    this.h = new ValueAnimation(callback, new FloatSize());
                } else {
                    scale.j(callback);
                }
            } else if (property == AnimationProperty.ROTATION) {
                zn rotation = this.i;
                if (rotation == null) {
                    this.i = new ValueAnimation(callback, zero);
                } else {
                    rotation.j(callback);
                }
            } else if (property == Integer.valueOf(3)) {
                // the opacity key is compared by identity with the boxed Integer 3
                zn opacity = this.j;
                if (opacity == null) {
                    // Opacity defaults to an Integer 100, while start and end opacity default to a
                    // Float 100.
                    this.j = new ValueAnimation(callback, 100);
                } else {
                    opacity.j(callback);
                }
            } else if (property == AnimationProperty.START_OPACITY) {
                zn startOpacity = this.m;
                if (startOpacity == null) {
                    this.m = new ValueAnimation(callback, hundred);
                } else {
                    startOpacity.j(callback);
                }
            } else if (property == AnimationProperty.END_OPACITY) {
                zn endOpacity = this.n;
                if (endOpacity == null) {
                    this.n = new ValueAnimation(callback, hundred);
                } else {
                    endOpacity.j(callback);
                }
            } else if (property == AnimationProperty.SKEW) {
                // Skew and skew angle start as a one-keyframe animation at 0 when absent, and
                // receive the callback through j in either case.
                if (k == null) {
                    k = new MultiKeyframeAnimation(Collections.singletonList(new Keyframe2(zero)));
                }
                k.j(callback);
            } else {
                if (property != AnimationProperty.SKEW_ANGLE) {
                    return false;
                }
                if (l == null) {
                    l = new MultiKeyframeAnimation(Collections.singletonList(new Keyframe2(zero)));
                }
                l.j(callback);
            }
        }
        return true;
    }

    /**
     * Clears the nine-element scratch array. e calls it before filling each 3x3 matrix so entries
     * left by the previous matrix do not carry over.
     */
    public final void d() {
        for (int index = 0; index < 9; index++) {
            e[index] = 0.0F;
        }
    }

    /**
     * Builds the transform with pre-operations, so points pass through the steps in reverse of
     * code order: translate by minus the anchor, scale, skew, rotate, then translate by position.
     * Steps with a neutral value (zero offset, zero rotation, or a scale of 1 by 1) are skipped.
     */
    public final Matrix e() {
        Matrix matrix = this.a;
        matrix.reset();
        zn position = this.g;
        if (position != null) {
            PointF positionValue = (PointF) position.e();
            if (positionValue != null) {
                float x = positionValue.x;
                if (x != 0.0F || positionValue.y != 0.0F) {
                    matrix.preTranslate(x, positionValue.y);
                }
            }
        }
        // Auto-orient: the rotation follows the direction of travel along the position path,
        // taking the place of the rotation animation.
        if (o) {
            if (position != null) {
                float progress = position.d;
                PointF current = (PointF) position.e();
                float x = current.x;
                float y = current.y;
                // sample the position slightly ahead to orient along the path
                position.i(0.0001F + progress);
                PointF ahead = (PointF) position.e();
                position.i(progress);
                // The angle is that of the vector from the current point to the nudged one; from
                // (10, 10) to (10, 12), atan2(2, 0) gives 90 degrees. The progress is restored
                // before this line, so position keeps its current value.
                matrix.preRotate((float) Math.toDegrees(Math.atan2(ahead.y - y, ahead.x - x)));
            }
        } else {
            zn rotation = this.i;
            if (rotation != null) {
                float degrees;
                // A ValueAnimation yields a boxed Float; any other rotation is read as a
                // MultiKeyframeAnimation through l.
                if (rotation instanceof ValueAnimation) {
                    degrees = (Float) rotation.e();
                } else {
                    degrees = ((MultiKeyframeAnimation) rotation).l();
                }
                if (degrees != 0.0F) {
                    matrix.preRotate(degrees);
                }
            }
        }
        MultiKeyframeAnimation skew = this.k;
        if (skew != null) {
            MultiKeyframeAnimation skewAngle = this.l;
            float cos;
            // cos and sin are taken of 90 degrees minus the skew angle. With no skew angle they
            // default to 0 and 1, the same result as an angle of 0, since cos 90° is 0 and sin 90°
            // is 1.
            if (skewAngle == null) {
                cos = 0.0F;
            } else {
                cos = (float) Math.cos(Math.toRadians(-skewAngle.l() + 90.0F));
            }
            MultiKeyframeAnimation skewAngle1 = this.l;
            float sin;
            if (skewAngle1 == null) {
                sin = 1.0F;
            } else {
                sin = (float) Math.sin(Math.toRadians(-skewAngle1.l() + 90.0F));
            }
            float tan = (float) Math.tan(Math.toRadians(skew.l()));
            d();
            float[] values = this.e;
            // Android Matrix values run row by row, so indices 0, 1, 3 and 4 form the 2x2 linear
            // part and index 8 is the bottom-right 1. This first matrix is the rotation [[cos,
            // sin], [-sin, cos]].
            values[0] = cos;
            values[1] = sin;
            float negativeSin = values[3] = -sin;
            values[4] = cos;
            values[8] = 1.0F;
            Matrix rotateMatrix = this.b;
            rotateMatrix.setValues(values);
            d();
            // Shear matrix [[1, 0], [tan, 1]]: y gains tan times x, so a skew of 45 degrees adds x
            // to y.
            values[0] = 1.0F;
            values[3] = tan;
            values[4] = 1.0F;
            values[8] = 1.0F;
            Matrix skewMatrix = this.c;
            skewMatrix.setValues(values);
            d();
            // Inverse rotation [[cos, -sin], [sin, cos]], reusing the negated sine saved above.
            values[0] = cos;
            values[1] = negativeSin;
            values[3] = sin;
            values[4] = cos;
            values[8] = 1.0F;
            Matrix inverseRotateMatrix = this.d;
            inverseRotateMatrix.setValues(values);
            // Forms inverse rotation × shear × rotation, so the shear acts along the axis set by
            // the skew angle and the frame is then rotated back.
            skewMatrix.preConcat(rotateMatrix);
            inverseRotateMatrix.preConcat(skewMatrix);
            matrix.preConcat(inverseRotateMatrix);
        }
        zn scale = this.h;
        if (scale != null) {
            FloatSize scaleValue = (FloatSize) scale.e();
            if (scaleValue != null) {
                float width = scaleValue.width;
                if (width != 1.0F || scaleValue.height != 1.0F) {
                    matrix.preScale(width, scaleValue.height);
                }
            }
        }
        zn anchorPoint = this.f;
        if (anchorPoint != null) {
            PointF anchorValue = (PointF) anchorPoint.e();
            if (anchorValue != null) {
                float x = anchorValue.x;
                if (x != 0.0F || anchorValue.y != 0.0F) {
                    // Moves the anchor point to the origin, so scale, skew and rotation pivot
                    // around it.
                    matrix.preTranslate(-x, -anchorValue.y);
                }
            }
        }
        return matrix;
    }

    /**
     * Builds a partial transform for amount: position is scaled linearly, scale is raised to the
     * power amount, and rotation is multiplied by amount around the anchor point. For example,
     * amount 0.5 turns position (100, 40) into (50, 20), scale 4 into 2, and 90 degrees into 45,
     * while amount 0 gives the identity. Skew and opacity take no part here.
     */
    public final Matrix f(float amount) {
        zn position = this.g;
        PointF anchorValue = null;
        PointF positionValue;
        if (position == null) {
            positionValue = null;
        } else {
            positionValue = (PointF) position.e();
        }
        zn scale = this.h;
        FloatSize scaleValue;
        if (scale == null) {
            scaleValue = null;
        } else {
            scaleValue = (FloatSize) scale.e();
        }
        Matrix matrix = this.a;
        matrix.reset();
        if (positionValue != null) {
            matrix.preTranslate(positionValue.x * amount, positionValue.y * amount);
        }
        if (scaleValue != null) {
            double width = scaleValue.width;
            double exponent = amount;
            matrix.preScale((float) Math.pow(width, exponent), (float) Math.pow(scaleValue.height, exponent));
        }
        zn rotation = this.i;
        if (rotation != null) {
            // Rotation is read here only as a boxed Float, and without an anchor point the
            // rotation pivots at the origin.
            float degrees = (Float) rotation.e();
            zn anchorPoint = this.f;
            if (anchorPoint != null) {
                anchorValue = (PointF) anchorPoint.e();
            }
            matrix.preRotate(degrees * amount, anchorValue == null ? 0.0F : anchorValue.x, anchorValue != null ? anchorValue.y : 0.0F);
        }
        return matrix;
    }
}
