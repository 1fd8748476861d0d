// Stands in for kotlin.collections.AbstractCollection under a shortened name: a thin base over
// java.util.AbstractCollection, whose toString prints a self-reference as "(this Collection)".
package collections;

import java.util.AbstractCollection;

public abstract class BaseCollection<E> extends AbstractCollection<E> {
}
