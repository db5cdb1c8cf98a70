/*
 * Finite-field arithmetic over fields whose size is a power of two, built from a primitive
 * reduction value. The constructor computes expTable and logTable once, and inverse and multiply
 * then work by table lookup. monomial, zero and one produce GaloisPolynomial values bound to this
 * field. Fixed fields are shared as static constants, and primaryField and secondaryField alias
 * two of them.
 */
package unnamed;

public final class GaloisField {
  public static final GaloisField GF_4201_4096 = new GaloisField(4201, 4096, 1);
  public static final GaloisField GF_1033_1024 = new GaloisField(1033, 1024, 1);
  public static final GaloisField GF_67_64 = new GaloisField(67, 64, 1);
  public static final GaloisField GF_19_16 = new GaloisField(19, 16, 1);
  public static final GaloisField GF_285_256 = new GaloisField(285, 256, 0);
  public static final GaloisField GF_301_256 = new GaloisField(301, 256, 1);
  public static final GaloisField primaryField = GaloisField.GF_301_256;
  public static final GaloisField secondaryField = GaloisField.GF_67_64;
  public final int[] expTable;
  public final int generatorBase;
  public final int[] logTable;
      public final int primitive;
      public final int size;
  public final GaloisPolynomial one;
  public final GaloisPolynomial zero;

  public GaloisField(final int primitive, final int size, final int generatorBase) {
    this.primitive = primitive;
    this.size = size;
    this.generatorBase = generatorBase;
    this.expTable = new int[size];
    this.logTable = new int[size];
    // Doubles x each step, and once x reaches size it XORs in primitive and masks with size-1. For
    // GF_19_16 the values run 1, 2, 4, 8, then 16 becomes (16^19)&15 = 3, so expTable[4] = 3.
    int x = 1;
    for (int i = 0; i < size; ++i) {
      this.expTable[i] = x;
      x *= 2;
      if (x >= size) {
        x = (x ^ primitive) & size - 1;
      }
    }
    // logTable[0] is never assigned a real logarithm, which is why multiply and inverse deal with
    // 0 before any lookup.
    for (int j = 0; j < size - 1; ++j) {
      this.logTable[this.expTable[j]] = j;
    }
    this.zero = new GaloisPolynomial(this, new int[] { 0 });
    this.one = new GaloisPolynomial(this, new int[] { 1 });
  }

  public final GaloisPolynomial monomial(final int degree, final int coefficient) {
    if (degree < 0) {
      AdAdapterSupplier.fail();
      return null;
    }
    if (coefficient == 0) {
      return this.zero;
    }
    // Only the first slot is set; the other degree slots stay zero.
    final int[] coefficients = new int[degree + 1];
    coefficients[0] = coefficient;
    return new GaloisPolynomial(this, coefficients);
  }

  public final int inverse(final int a) {
    if (a == 0) {
      throw new ArithmeticException();
    }
    final int logValue = logTable[a];
    final int n = size;
    // Uses size-1 as the cycle length. In GF_19_16, inverse(2) reads expTable[14], and multiply(2,
    // that) gives expTable[(1+14)%15] = 1.
    final int expTable = this.expTable[n - logValue - 1];
    return expTable;
  }

  public final int multiply(final int a, final int b) {
    if (a == 0 || b == 0) {
      return 0;
    }
    final int[] expTable = this.expTable;
    final int[] logTable = this.logTable;
    final int n = size;
    // Adds the two logarithms modulo size-1. In GF_19_16, multiply(8, 2) is expTable[(3+1)%15] =
    // expTable[4] = 3.
    final int n2 = expTable[(logTable[a] + logTable[b]) % (n - 1)];
    return n2;
  }

  @Override
  public final String toString() {
    return MiscUtils.appendIntChar(new StringBuilder("GF(0x").append(Integer.toHexString(primitive)).append(','), size, ')');
  }
}
