/*
 * Accumulates a direction from an origin. The constructor sets a unit direction, and extend and
 * extendBy add further unit vectors to it. Whenever an addition would exactly cancel the
 * direction, the code turns it 90 degrees instead and sets isDegenerate.
 */
package unnamed;

public final class PointDirection {
   public float dirX;
   public float dirY;
   public boolean isDegenerate;
   public final float originX;
   public final float originY;

   public PointDirection(float p1x, float p1y, float p2x, float p2y) {
      this.dirX = 0.0f;
      this.dirY = 0.0f;
      this.isDegenerate = false;
      this.originX = p1x;
      this.originY = p1y;
      // The second pair is normalised on its own, not relative to the first. For example, (3,4)
      // gives (0.6,0.8), and a zero vector leaves (0,0).
      double len = Math.sqrt(((double)(p2x * p2x + p2y * p2y)));
      if(len != 0.0) {
         this.dirX = (float)(p2x / len);
         this.dirY = (float)(p2y / len);
      }
   }

   public final void extend(float x, float y) {
      x -= this.originX;
      y -= this.originY;
      double len = Math.sqrt(((double)(x * x + y * y)));
      if(len != 0.0) {
         x = (float)(x / len);
         y = (float)(y / len);
      }

      // This is an exact float test. Direction (1,0) extended toward (-1,0) becomes (0,-1) instead
      // of summing to zero.
      if(x == -this.dirX && y == -this.dirY) {
         this.isDegenerate = true;
         this.dirX = -y;
         this.dirY = x;
      }
      else {
         // The sum isn't renormalised, so once dir has grown, the exact-opposite test no longer
         // matches a unit vector.
         this.dirX += x;
         this.dirY += y;
      }
   }

   public final void extendBy(PointDirection other) {
      if(other.dirX == -this.dirX && other.dirY == -this.dirY) {
         this.isDegenerate = true;
         this.dirX = -other.dirY;
         this.dirY = other.dirX;
      }
      else {
         this.dirX += other.dirX;
         this.dirY += other.dirY;
      }
   }

   @Override
   public final String toString() {
      return CommonUtils4.appendFloatAndString(new StringBuilder("(").append(this.originX).append(",").append(this.originY).append(" ").append(this.dirX).append(","), ")", this.dirY);
   }
}
