/*
 * Float range view with membership checks, an upper bound, a current value and a range form.
 */
package unnamed;

public interface FloatSeries {
   Keyframe2 asRange();

   boolean containsFloat(float value);

   boolean containsValue(float value);

   float currentValue();

   boolean isEmpty();

   float upperBound();
}
