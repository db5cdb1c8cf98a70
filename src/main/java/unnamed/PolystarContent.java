/*
 * Builds and caches the outline of an animated star or regular polygon. Point count, position,
 * rotation, radii and roundness all come from keyframe animations. The constructor creates those
 * animations, registers them with the layer and listens to each, so any value change lands in
 * onValuesChanged, which clears the cache flag and invalidates the drawable. getPath then rebuilds
 * the outline around the origin, shifts it to the animated position and passes it through
 * pathMerger, which holds the trim paths collected by dispatchChanges.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class PolystarContent implements PathProvider, ContentListener, KeyPathContent {
   /**
    * When true, getPath returns the stored path without rebuilding. onValuesChanged sets it false,
    * and getPath sets it true after each rebuild or hidden reset.
    */
   public boolean pathDirty;
   /**
    * The output path is reused: it is cleared and refilled on every rebuild, so callers receive
    * the same instance each time.
    */
   public final Path path = new Path();
   /**
    * Scratch path and measure used only to shorten the last rounded polygon edge; posTan receives
    * the x and y found there.
    */
   public final Path tempPath = new Path();
   public final PathMeasure pathMeasure = new PathMeasure();
   public final float[] posTan = new float[2];
   public final PathMerger pathMerger = new PathMerger(3);
   public final ImageRequest drawable;
   public final String name;
   public final int polystarType;
   public final boolean isHidden;
   public final boolean isReversed;
   public final FloatValueAnimation points;
   public final ValueAnimation position;
   public final FloatValueAnimation rotation;
   public final FloatValueAnimation outerRadius;
   public final FloatValueAnimation outerRoundness;
   public final FloatValueAnimation innerRadius;
   public final FloatValueAnimation innerRoundness;

   /**
    * Each animation must be both added to the layer and given this as listener, so a new animated
    * property needs both steps, repeated under the polystarType == 1 guard for the inner pair.
    */
   public PolystarContent(ImageRequest drawable, AnimationLayer layer, PolystarShapeData starData) {
      this.drawable = drawable;
      name = starData.name;
      polystarType = starData.type;
      isHidden = starData.hidden;
      isReversed = starData.reversed;
      points = starData.points.createAnimation();
      position = starData.position.createAnimation();
      rotation = starData.rotation.createAnimation();
      outerRadius = starData.outerRadius.createAnimation();
      outerRoundness = starData.outerRoundness.createAnimation();
      // only stars have an inner radius and inner roundness
      if (polystarType == 1) {
         innerRadius = starData.innerRadius.createAnimation();
         innerRoundness = starData.innerRoundness.createAnimation();
      } else {
         innerRadius = null;
         innerRoundness = null;
      }

      layer.addAnimation(points);
      layer.addAnimation(position);
      layer.addAnimation(rotation);
      layer.addAnimation(outerRadius);
      layer.addAnimation(outerRoundness);
      if (polystarType == 1) {
         layer.addAnimation(innerRadius);
         layer.addAnimation(innerRoundness);
      }

      points.addListener(this);
      position.addListener(this);
      rotation.addListener(this);
      outerRadius.addListener(this);
      outerRoundness.addListener(this);
      if (polystarType == 1) {
         innerRadius.addListener(this);
         innerRoundness.addListener(this);
      }
   }

   @Override
   public final void onValuesChanged() {
      // This only marks the path for rebuild; the work happens on the next getPath call.
      this.pathDirty = false;
      this.drawable.invalidateSelf();
   }

   @Override
   public final void dispatchChanges(List contentsBefore, List contentsAfter) {
      // Walks only contentsBefore, treated as an ArrayList. Each TrimPath whose type is 1 joins
      // pathMerger and gets this as listener, so its changes also force a rebuild.
      int index = 0;
      while (true) {
         ArrayList contents = (ArrayList) contentsBefore;
         if (index >= contents.size()) {
            return;
         }

         PropertyListener content = (PropertyListener) contents.get(index);
         if (content instanceof TrimPath) {
            TrimPath trimPath = (TrimPath) content;
            if (trimPath.type == 1) {
               this.pathMerger.trimPaths.add(trimPath);
               trimPath.addListener(this);
            }
         }

         index++;
      }
   }

   @Override
   public final void resolveKeyPath(ViewNode keyPath, int depth, ArrayList accumulator, ViewNode currentPartialKeyPath) {
      KeyPathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
   }

   @Override
   public final void setValueCallback(EventData value, Object property) {
      // Properties are matched by reference against the PropertyKeys constants, and the first
      // match wins.
      if (property == PropertyKeys.POINTS) {
         this.points.setValueCallback(value);
         return;
      }

      if (property == PropertyKeys.ROTATION) {
         this.rotation.setValueCallback(value);
         return;
      }

      if (property == PropertyKeys.POSITION) {
         this.position.setValueCallback(value);
         return;
      }

      // When innerRadius is null, the INNER_RADIUS case falls through the later checks and the
      // callback is dropped. INNER_ROUNDNESS behaves the same way.
      if (property == PropertyKeys.INNER_RADIUS) {
         ValueAnimation innerRadius = this.innerRadius;
         if (innerRadius != null) {
            innerRadius.setValueCallback(value);
            return;
         }
      }

      if (property == PropertyKeys.OUTER_RADIUS) {
         this.outerRadius.setValueCallback(value);
         return;
      }

      if (property == PropertyKeys.INNER_ROUNDNESS) {
         ValueAnimation innerRoundness = this.innerRoundness;
         if (innerRoundness != null) {
            innerRoundness.setValueCallback(value);
            return;
         }
      }

      if (property == PropertyKeys.OUTER_ROUNDNESS) {
         this.outerRoundness.setValueCallback(value);
      }
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final Path getPath() {
      Path path = this.path;
      if (this.pathDirty) {
         return path;
      }

      path.reset();
      // A hidden shape yields an empty path that is still marked as cached.
      if (this.isHidden) {
         this.pathDirty = true;
         return path;
      }

      // The branch follows the value StringHelper.decrementChecked returns for polystarType: 0
      // draws the star and 1 the polygon. Any other value leaves the path empty apart from close
      // and pathMerger.
      int type = StringHelper.decrementChecked(this.polystarType);
      FloatValueAnimation rotation = this.rotation;
      if (type == 0) {
         // star
         float pointCount = (Float) this.points.getValue();
         // Angles are in radians, starting at the rotation minus 90 degrees. With no rotation the
         // first vertex has negative y, straight above the origin on screen.
         double currentAngle = Math.toRadians((rotation != null ? ((Float) rotation.getValue()).floatValue() : 0.0) - 90.0);
         double numPoints = pointCount;
         // With 5 points, anglePerPoint is 2π/5 (72 degrees) and halfAnglePerPoint is 36 degrees,
         // the step from an outer tip to the next inner vertex. isReversed flips the sign, so the
         // outline is drawn the other way round.
         float anglePerPoint = (float) (6.283185307179586 / numPoints);
         float directionalAngle = this.isReversed ? anglePerPoint * -1.0F : anglePerPoint;
         float halfAnglePerPoint = directionalAngle / 2.0F;
         // For 5.5 points the fraction is 0.5 and the step 2π/5.5 is about 65.5 degrees. The start
         // angle then advances by 0.5 times the 32.7-degree half step, about 16.4 degrees.
         float partialPointAmount = pointCount - (int) pointCount;
         if (partialPointAmount != 0.0F) {
            currentAngle += (double) ((1.0F - partialPointAmount) * halfAnglePerPoint);
         }

         float outerRadiusValue = (Float) this.outerRadius.getValue();
         float innerRadiusValue = (Float) this.innerRadius.getValue();
         FloatValueAnimation innerRoundness = this.innerRoundness;
         float innerRoundnessValue;
         if (innerRoundness != null) {
            // Roundness is given as a percentage, so 50 becomes 0.5.
            innerRoundnessValue = (Float) innerRoundness.getValue() / 100.0F;
         } else {
            innerRoundnessValue = 0.0F;
         }

         float outerRoundnessValue;
         if (this.outerRoundness != null) {
            outerRoundnessValue = (Float) this.outerRoundness.getValue() / 100.0F;
         } else {
            outerRoundnessValue = 0.0F;
         }

         float partialPointRadius;
         double angle;
         float previousX;
         float previousY;
         // With a fractional count, the path starts at a radius that MathHelper.mapRange derives
         // from the outer and inner radii and the fraction, and the first step is the fraction
         // times a half step. Otherwise it starts on the outer radius and steps a full half step.
         if (partialPointAmount != 0.0F) {
            partialPointRadius = MathHelper.mapRange(outerRadiusValue, innerRadiusValue, partialPointAmount, innerRadiusValue);
            double cos = Math.cos(currentAngle);
            double radius = partialPointRadius;
            previousX = (float) (cos * radius);
            previousY = (float) (Math.sin(currentAngle) * radius);
            path.moveTo(previousX, previousY);
            angle = currentAngle + directionalAngle * partialPointAmount / 2.0F;
         } else {
            double cos = Math.cos(currentAngle);
            double radius = outerRadiusValue;
            previousX = (float) (cos * radius);
            previousY = (float) (Math.sin(currentAngle) * radius);
            path.moveTo(previousX, previousY);
            angle = currentAngle + halfAnglePerPoint;
            partialPointRadius = 0.0F;
         }

         // There are two vertices per point, counting a partial point as whole: 5 gives 10 and 5.5
         // gives 12. longSegment starts false, so the first vertex after the start lies on the
         // inner radius and the radii alternate from there.
         double totalPoints = Math.ceil(numPoints) * 2.0;
         int index = 0;
         boolean longSegment = false;
         while (true) {
            double position = index;
            if (!(position < totalPoints)) {
               break;
            }

            float radius = longSegment ? outerRadiusValue : innerRadiusValue;
            // With a partial point, the second-to-last step shrinks to the fraction times a half
            // step and the last vertex uses partialPointRadius, mirroring the shortened first
            // step.
            float dTheta = partialPointRadius != 0.0F && position == totalPoints - 2.0 ? directionalAngle * partialPointAmount / 2.0F : halfAnglePerPoint;
            if (partialPointRadius != 0.0F && position == totalPoints - 1.0) {
               radius = partialPointRadius;
            }

            double radiusValue = radius;
            float x = (float) (Math.cos(angle) * radiusValue);
            float y = (float) (Math.sin(angle) * radiusValue);
            if (innerRoundnessValue == 0.0F && outerRoundnessValue == 0.0F) {
               path.lineTo(x, y);
            } else {
               // atan2 minus 90 degrees gives the tangent direction at each vertex. Control point
               // 1 is the previous vertex minus its tangent times previousCpRadius, and control
               // point 2 is the current vertex plus its tangent times cpRadius, each radius being
               // that vertex's radius times its roundness.
               double previousPointAngle = (float) (Math.atan2(previousY, previousX) - 1.5707963267948966);
               float previousDx = (float) Math.cos(previousPointAngle);
               float previousDy = (float) Math.sin(previousPointAngle);
               double pointAngle = (float) (Math.atan2(y, x) - 1.5707963267948966);
               float dx = (float) Math.cos(pointAngle);
               float dy = (float) Math.sin(pointAngle);
               // 0.47829 scales the control points for rounded corners
               float previousCpRadius = (longSegment ? innerRadiusValue : outerRadiusValue) * (longSegment ? innerRoundnessValue : outerRoundnessValue) * 0.47829F;
               float cp1x = previousDx * previousCpRadius;
               float cp1y = previousCpRadius * previousDy;
               float cpRadius = (longSegment ? outerRadiusValue : innerRadiusValue) * (longSegment ? outerRoundnessValue : innerRoundnessValue) * 0.47829F;
               float cp2x = dx * cpRadius;
               float cp2y = cpRadius * dy;
               // With a partial point, the first curve's leading handle and the last curve's
               // trailing handle are scaled by the fraction, shrinking the rounding at the partial
               // tip.
               if (partialPointAmount != 0.0F) {
                  if (index == 0) {
                     cp1x *= partialPointAmount;
                     cp1y *= partialPointAmount;
                  } else if (position == totalPoints - 1.0) {
                     cp2x *= partialPointAmount;
                     cp2y *= partialPointAmount;
                  }
               }

               path.cubicTo(previousX - cp1x, previousY - cp1y, cp2x + x, y + cp2y, x, y);
            }

            angle += (double) dTheta;
            longSegment = !longSegment;
            index++;
            previousX = x;
            previousY = y;
         }

         // The star was built around the origin; offset moves it to the animated position.
         PointF positionValue = (PointF) this.position.getValue();
         path.offset(positionValue.x, positionValue.y);
         path.close();
      } else if (type == 1) {
         // polygon
         int pointCount = (int) Math.floor(((Float) this.points.getValue()).floatValue());
         double currentAngle = Math.toRadians((rotation != null ? ((Float) rotation.getValue()).floatValue() : 0.0) - 90.0);
         double numPoints = pointCount;
         // Only outer radius and outer roundness apply here. A roundness of 50 gives handle length
         // radius * 0.5 * 0.25.
         float roundedness = (Float) this.outerRoundness.getValue() / 100.0F;
         float radius = (Float) this.outerRadius.getValue();
         double radiusValue = radius;
         float x = (float) (Math.cos(currentAngle) * radiusValue);
         float y = (float) (Math.sin(currentAngle) * radiusValue);
         path.moveTo(x, y);
         double anglePerPoint = (float) (6.283185307179586 / numPoints);
         double ceilPoints = Math.ceil(numPoints);
         // Pass i reaches the start angle plus (i + 1) steps, so the last pass lands back on the
         // starting vertex after a full 2π.
         double angle = currentAngle + anglePerPoint;
         int index = 0;
         while (true) {
            double position = index;
            if (!(position < ceilPoints)) {
               break;
            }

            float nextX = (float) (Math.cos(angle) * radiusValue);
            float nextY = (float) (Math.sin(angle) * radiusValue);
            if (roundedness != 0.0F) {
               double previousPointAngle = (float) (Math.atan2(y, x) - 1.5707963267948966);
               float previousDx = (float) Math.cos(previousPointAngle);
               float previousDy = (float) Math.sin(previousPointAngle);
               double pointAngle = (float) (Math.atan2(nextY, nextX) - 1.5707963267948966);
               float dx = (float) Math.cos(pointAngle);
               float dy = (float) Math.sin(pointAngle);
               float cpRadius = radius * roundedness * 0.25F;
               float cp1x = cpRadius * previousDx;
               float cp1y = cpRadius * previousDy;
               float cp2x = dx * cpRadius;
               float cp2y = cpRadius * dy;
               if (position == ceilPoints - 1.0) {
                  // stop the last curve just short of the start point so the close stays smooth
                  Path tempPath = this.tempPath;
                  tempPath.reset();
                  tempPath.moveTo(x, y);
                  float control1X = x - cp1x;
                  float control1Y = y - cp1y;
                  float control2X = nextX + cp2x;
                  float control2Y = nextY + cp2y;
                  tempPath.cubicTo(control1X, control1Y, control2X, control2Y, nextX, nextY);
                  PathMeasure pathMeasure = this.pathMeasure;
                  pathMeasure.setPath(tempPath, false);
                  // For a curve 100 units long, the end point is taken at 99.99 units.
                  float distance = pathMeasure.getLength() * 0.9999F;
                  float[] posTan = this.posTan;
                  pathMeasure.getPosTan(distance, posTan, null);
                  path.cubicTo(control1X, control1Y, control2X, control2Y, posTan[0], posTan[1]);
                  x = nextX;
                  y = nextY;
               } else {
                  float control1Y = y - cp1y;
                  y = nextY;
                  path.cubicTo(x - cp1x, control1Y, nextX + cp2x, nextY + cp2y, nextX, y);
                  x = nextX;
               }

               angle += anglePerPoint;
            } else {
               x = nextX;
               y = nextY;
               // Without rounding, the last pass draws no line, because that vertex is the start
               // point and path.close() joins it.
               if (position != ceilPoints - 1.0) {
                  path.lineTo(x, y);
                  angle += anglePerPoint;
               }
            }

            index++;
         }

         PointF positionValue = (PointF) this.position.getValue();
         path.offset(positionValue.x, positionValue.y);
         path.close();
      }

      path.close();
      // Trim paths gathered in dispatchChanges are applied to the finished outline, which then
      // stays cached until the next value change.
      this.pathMerger.apply(path);
      this.pathDirty = true;
      return path;
   }
}
