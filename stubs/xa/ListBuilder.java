// Stands in for kotlin.collections.builders.ListBuilder (buildList): a list filled in order.
package xa;

import java.util.ArrayList;

public final class ListBuilder extends ArrayList<Object> {
}
