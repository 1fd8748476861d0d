// Stands in for kotlin.reflect.KClass as the view-model factory compares it: the Java class and its
// qualified name.
package app.kotlin;

public final class KotlinClass {
    public final Class jClass;

    public KotlinClass(Class jClass) {
        this.jClass = jClass;
    }

    public String getQualifiedName() {
        return jClass.getCanonicalName();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KotlinClass && ((KotlinClass) other).jClass == jClass;
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public String toString() {
        return "class " + jClass.getName();
    }
}
