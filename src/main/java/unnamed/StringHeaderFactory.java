/*
 * Wraps one string as a value object, whose equality and hash follow the string and whose toString
 * shows it in quotes. equals and hashCode call methods on value, so they need it non-null.
 */
package unnamed;

public final class StringHeaderFactory {
  public final String value;

  public StringHeaderFactory(String str) {
    this.value = str;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof StringHeaderFactory) {
      return this.value.equals(((StringHeaderFactory) obj).value);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return this.value.hashCode();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("StringHeaderFactory{value='");
    sb.append(this.value);
    sb.append("'}");
    return sb.toString();
  }
}
