/*
 * Appends a decoded number to a StringBuilder: first a header chosen by the subclass from the raw
 * bit-field value, then the derived value left-padded to six digits.
 */
package unnamed;

public abstract class PaddedNumberFormatter extends Gtin14Encoder {
   public PaddedNumberFormatter(final BitArray bitBuffer) {
      super(bitBuffer);
   }

   public abstract void appendHeader(final int value, final StringBuilder sb);

   public final void appendPadded(final StringBuilder sb, final int position, final int length) {
      // readBits gets position and length over the primary BitArray of generalDecoder, which must
      // be a DynamicBinding.
      final int rawValue = DynamicBinding.readBits(position, length, (BitArray)((DynamicBinding)this.generalDecoder).primary);
      this.appendHeader(rawValue, sb);
      final int value = this.extractValue(rawValue);
      // Left-pad the value with zeros to six digits.
      int divisor = 100000;
      // Each zero quotient adds a 0: value 42 gives 0000 then 42, i.e. 000042, and a value of
      // 1000000 or more gets no padding.
      for (int i = 0; i < 5; i++) {
         if (value / divisor == 0) {
            sb.append('0');
         }
         divisor /= 10;
      }

      sb.append(value);
   }

   public abstract int extractValue(final int rawValue);
}
