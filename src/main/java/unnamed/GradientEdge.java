/*
 * Draws one straight edge's shadow as a rectangle from startX/startY to the end point. The
 * rectangle is filled with a three-color linear gradient across its thickness, using the
 * renderer's shared paint, colors and offsets.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientEdge extends CanvasDrawer {
   public final LineOperation endPoint;
   public final float startX;
   public final float startY;

   public GradientEdge(LineOperation endPoint, float startX, float startY) {
      this.endPoint = endPoint;
      this.startX = startX;
      this.startY = startY;
   }

   @Override
   public final void draw(Matrix matrix, EdgeShadowRenderer edge, int currentTriangleCount, Canvas canvas) {
      LineOperation endPoint = this.endPoint;
      float endY = endPoint.y;
      float startY = this.startY;
      float endX = endPoint.x;
      float startX = this.startX;
      // The rectangle is laid along the x axis at the edge's length, then the matrix moves and
      // rotates it onto the edge. For example, (0,0) to (3,4) gives length 5 and an angle of about
      // 53.13 degrees.
      float length = (float)Math.hypot(endY - startY, endX - startX);
      RectF rect = new RectF(0.0F, 0.0F, length, 0.0F);
      Matrix edgeMatrix = this.matrix;
      edgeMatrix.set(matrix);
      edgeMatrix.preTranslate(startX, startY);
      edgeMatrix.preRotate(angle());
      // These two steps give the rect a height of currentTriangleCount on the negative-y side of
      // the edge line: a count of 8 gives top -8 and bottom 0.
      rect.bottom += (float)currentTriangleCount;
      rect.offset(0.0F, -currentTriangleCount);
      // The shared static color array is overwritten on every draw. The gradient runs from the end
      // color at the rect's top to the start color at the edge line.
      int[] colors = EdgeShadowRenderer.edgeColors;
      colors[0] = edge.shadowEndColor;
      colors[1] = edge.shadowMiddleColor;
      colors[2] = edge.shadowStartColor;
      Paint paint = edge.edgeShadowPaint;
      float left = rect.left;
      float top = rect.top;
      float bottom = rect.bottom;
      float[] offsets = EdgeShadowRenderer.edgeOffsets;
      Shader.TileMode mode = Shader.TileMode.CLAMP;
      paint.setShader(new LinearGradient(left, top, left, bottom, colors, offsets, mode));
      // save and restore keep the edge matrix from affecting later drawing on the same canvas.
      canvas.save();
      canvas.concat(edgeMatrix);
      canvas.drawRect(rect, paint);
      canvas.restore();
   }

   /**
    * Uses atan of dy/dx, which gives an angle between -90 and 90 degrees.
    */
   public final float angle() {
      LineOperation endPoint = this.endPoint;
      return (float)Math.toDegrees(Math.atan((endPoint.y - this.startY) / (endPoint.x - this.startX)));
   }
}
