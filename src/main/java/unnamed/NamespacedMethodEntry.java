/*
 * Value describing one method registered under a namespace, with the version it was introduced in
 * and the resolver that handles it. equals compares all four fields; hashCode and toString also
 * fold in a deprecated flag that is fixed at false and not stored in any field.
 */
package unnamed;

public final class NamespacedMethodEntry {

    public final String namespace;
    public final String name;
    public final String sinceVersion;
    public final JsonResolver method;

    public NamespacedMethodEntry(String str, String str2, String str3, JsonResolver jsonResolver) {
        this.namespace = str;
        this.name = str2;
        this.sinceVersion = str3;
        this.method = jsonResolver;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NamespacedMethodEntry)) {
                return false;
            }
            NamespacedMethodEntry namespacedMethodEntry = (NamespacedMethodEntry) obj;
            if (!this.namespace.equals(namespacedMethodEntry.namespace) || !this.name.equals(namespacedMethodEntry.name) || !this.sinceVersion.equals(namespacedMethodEntry.sinceVersion) || !this.method.equals(namespacedMethodEntry.method)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains namespace, name, sinceVersion and the constant false through the 31-step helpers,
        // then adds the method's hash.
        int hash = MiscUtils.hashStepBoolean(TextUtils2.hashStep(TextUtils2.hashStep(this.namespace.hashCode() * 31, 31, this.name), 31, this.sinceVersion), 31, false);
        return this.method.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Prints, for example, Entry(namespace=ns, name=get, sinceVersion=1, deprecated=false,
        // method=...).
        return StringHelper.newBuilder("Entry(namespace=", this.namespace, ", name=", this.name, ", sinceVersion=").append(this.sinceVersion)
                .append(", deprecated=false, method=").append(this.method).append(")").toString();
    }
}
