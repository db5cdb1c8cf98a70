/*
 * Builds a GTIN-14 string: encodeGtin14 writes the (01) prefix and a 9, and appendCheckDigit adds
 * twelve digits from four 10-bit fields plus a check digit.
 */
package unnamed;

public abstract class Gtin14Encoder extends ExpandedFieldDecoder {
	public Gtin14Encoder(BitArray information) {
		super(information);
	}

	public final void encodeGtin14(int i, StringBuilder sb) {
		sb.append("(01)");
		int length = sb.length();
		sb.append('9');
		appendCheckDigit(sb, i, length);
	}

	/** Appends four three-digit groups read from the bits, then the GTIN check digit. */
	public final void appendCheckDigit(StringBuilder sb, int i, int i2) {
		for (int i4 = 0; i4 < 4; i4++) {
			int readBits = DynamicBinding.readBits(i4 * 10 + i, 10, (BitArray) ((DynamicBinding) this.generalDecoder).information);
			// Pads each group to three digits, so a read value of 7 is written as 007.
			if (readBits / 100 == 0) {
				sb.append('0');
			}
			if (readBits / 10 == 0) {
				sb.append('0');
			}
			sb.append(readBits);
		}
		int checksum = 0;
		for (int i5 = 0; i5 < 13; i5++) {
			int digit = sb.charAt(i5 + i2) - '0';
			if ((i5 & 1) == 0) {
				digit *= 3;
			}
			checksum += digit;
		}
		// A weighted sum of 87 gives 10 - 7 = 3; a sum of 90 gives 10, which is written as 0.
		int i6 = 10 - (checksum % 10);
		if (i6 == 10) {
			i6 = 0;
		}
		sb.append(i6);
	}
}
