// Stands in for the one-instance object SingletonHolder creates (a Kotlin `object`). Nothing in the code reads a member of it.
package app.util.singleton;

public final class Singleton {
}
