/*
 * Wraps a Java Class to answer Kotlin-style class questions without the full Kotlin reflection
 * runtime. Names prefer Kotlin's builtin name mapping and fall back to the Java class, with
 * anonymous, local and array classes handled first. Instance checks treat the Function0 to
 * Function22 interfaces by arity and swap primitive classes for an object type. Equality and
 * hashing both go through CommonUtils3.getJavaObjectType, and every remaining Kotlin-only query
 * throws.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function12;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.functions.Function22;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function9;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.reflect.KVisibility;

public final class ClassReference implements CoroutineKey, JavaClassHolder {
    /**
     * Maps each of the 23 interfaces Function0 to Function22 to its arity, e.g. Function3.class to
     * 3.
     */
    public static final Map FUNCTION_CLASSES;
    public final Class jClass;

    static {
        Iterable functionClasses = CollectionUtilsKt.listOf(new Class[]{Function0.class, Function1.class, Function2.class, Function3.class, Function4.class, Function5.class, Function6.class, Function7.class, Function8.class, Function9.class, Function10.class, Function11.class, Function12.class, Function13.class, Function14.class, Function15.class, Function16.class, Function17.class, Function18.class, Function19.class, Function20.class, Function21.class, Function22.class});
        // Pre-sizes to the list's size when it is a collection, else to 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(functionClasses, 10));
        int i = 0;
        for (Object obj : functionClasses) {
            int next = i + 1;
            // Guards against the index wrapping negative past Integer.MAX_VALUE; 23 entries never
            // reach it.
            if (i < 0) {
                CollectionUtilsKt.throwIndexOverflow();
                throw null;
            }
            // Position doubles as arity because the list runs from Function0 to Function22 in
            // order.
            arrayList.add(new Pair2((Class) obj, Integer.valueOf(i)));
            i = next;
        }
        FUNCTION_CLASSES = CommonUtils.pairsToMap(arrayList);
    }

    public ClassReference(Class cls) {
        // A null class fails here with NullPointerException instead of on first use.
        cls.getClass();
        this.jClass = cls;
    }

    public static ClassReference of(Class cls) {
        return new ClassReference(cls);
    }

    @Override // unnamed.JavaClassHolder
    public final Class getJavaClass() {
        return this.jClass;
    }

    /**
     * Anonymous and local classes give null. For arrays only a primitive component earns its own
     * name, e.g. int[] gives "kotlin.IntArray", while String[] or int[][] gives "kotlin.Array".
     */
    public final String getQualifiedName() {
        Class cls = this.jClass;
        cls.getClass();
        if (cls.isAnonymousClass() || cls.isLocalClass()) {
            return null;
        }
        if (cls.isArray()) {
            Class componentType = cls.getComponentType();
            String arrayName = null;
            if (componentType.isPrimitive()) {
                String primitiveName = kotlin.jvm.internal.ClassReference.Companion.getClassQualifiedName(componentType);
                if (primitiveName != null) {
                    arrayName = primitiveName + "Array";
                }
            }
            return arrayName == null ? "kotlin.Array" : arrayName;
        }
        String kotlinName = kotlin.jvm.internal.ClassReference.Companion.getClassQualifiedName(cls);
        // Kotlin's mapping wins, e.g. java.lang.String gives "kotlin.String"; otherwise the Java
        // canonical name is used, which can itself be null.
        return kotlinName == null ? cls.getCanonicalName() : kotlinName;
    }

    /**
     * Anonymous classes give null, local classes lose their enclosing-member prefix, and arrays
     * follow the qualified-name rule without the package, e.g. int[] gives "IntArray".
     */
    public final String getSimpleName() {
        Class cls = this.jClass;
        cls.getClass();
        if (cls.isAnonymousClass()) {
            return null;
        }
        if (cls.isLocalClass()) {
            String simpleName = cls.getSimpleName();
            Method enclosingMethod = cls.getEnclosingMethod();
            if (enclosingMethod != null) {
                // When the simple name carries the enclosing method's name and "$", only the text
                // after it is kept, e.g. "run$Helper" in method run gives "Helper"; otherwise the
                // whole name stays.
                return StringUtils.substringAfter(simpleName, enclosingMethod.getName() + "$", simpleName);
            }
            Constructor enclosingConstructor = cls.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return StringUtils.substringAfter(simpleName, enclosingConstructor.getName() + "$", simpleName);
            }
            // Failing an enclosing method or constructor, the text after the '$' found by
            // StringUtils.indexOf is kept, or the whole name when there is none.
            int i = StringUtils.indexOf(simpleName, '$', 0, 6);
            return i == -1 ? simpleName : simpleName.substring(i + 1, simpleName.length());
        }
        if (cls.isArray()) {
            Class componentType = cls.getComponentType();
            String arrayName = null;
            if (componentType.isPrimitive()) {
                String primitiveName = kotlin.jvm.internal.ClassReference.Companion.getClassSimpleName(componentType);
                if (primitiveName != null) {
                    arrayName = primitiveName + "Array";
                }
            }
            return arrayName == null ? "Array" : arrayName;
        }
        String kotlinName = kotlin.jvm.internal.ClassReference.Companion.getClassSimpleName(cls);
        // Kotlin's simple name for mapped builtins, e.g. "Int" for java.lang.Integer, otherwise
        // Java's own simple name.
        return kotlinName == null ? cls.getSimpleName() : kotlinName;
    }

    /**
     * Function interfaces are checked by arity rather than Java type, and a primitive class is
     * first replaced through CommonUtils3.getJavaObjectType, since a primitive Class never reports
     * any instance.
     */
    public final boolean isInstance(Object obj) {
        Class cls = this.jClass;
        cls.getClass();
        Map map = FUNCTION_CLASSES;
        map.getClass();
        // Non-null only when this class is one of Function0 to Function22.
        Integer arity = (Integer) map.get(cls);
        if (arity != null) {
            return ResultUtils.isFunctionOfArity(arity.intValue(), obj);
        }
        if (cls.isPrimitive()) {
            cls = CommonUtils3.getJavaObjectType(ClassRef.kotlinClassOf(cls));
        }
        // Everything else is a plain Java instance check, which is false for null.
        return cls.isInstance(obj);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Compares the results of CommonUtils3.getJavaObjectType rather than the wrapped classes
        // directly, matching hashCode.
        return (obj instanceof ClassReference) && CommonUtils3.getJavaObjectType(this).equals(CommonUtils3.getJavaObjectType((CoroutineKey) obj));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes the same value that equals compares, so equal references hash alike.
        return CommonUtils3.getJavaObjectType(this).hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Marks in the text that this reference carries only the Java class.
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }

    // Members and modifiers need full Kotlin reflection, which this build does not carry.
    public final Collection getMembers() { throw new KotlinReflectionNotSupportedError(); }
    /**
     * Each of these throws KotlinReflectionNotSupportedError at once, so only the naming, instance
     * and equality queries above can be used.
     */
    public final Collection getConstructors() { throw new KotlinReflectionNotSupportedError(); }
    public final Collection getNestedClasses() { throw new KotlinReflectionNotSupportedError(); }
    public final List getAnnotations() { throw new KotlinReflectionNotSupportedError(); }
    public final Object getObjectInstance() { throw new KotlinReflectionNotSupportedError(); }
    public final List getTypeParameters() { throw new KotlinReflectionNotSupportedError(); }
    public final List getSupertypes() { throw new KotlinReflectionNotSupportedError(); }
    public final List getSealedSubclasses() { throw new KotlinReflectionNotSupportedError(); }
    public final KVisibility getVisibility() { throw new KotlinReflectionNotSupportedError(); }
    public final boolean isFinal() { throw new KotlinReflectionNotSupportedError(); }
    public final boolean isOpen() { throw new KotlinReflectionNotSupportedError(); }
    public final boolean isAbstract() { throw new KotlinReflectionNotSupportedError(); }
    public final boolean isSealed() { throw new KotlinReflectionNotSupportedError(); }
    public final boolean isData() { throw new KotlinReflectionNotSupportedError(); }
    public final boolean isInner() { throw new KotlinReflectionNotSupportedError(); }
    public final boolean isCompanion() { throw new KotlinReflectionNotSupportedError(); }
    public final boolean isFun() { throw new KotlinReflectionNotSupportedError(); }
    public final boolean isValue() { throw new KotlinReflectionNotSupportedError(); }
}
