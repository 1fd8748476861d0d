// Stands in for androidx.core's Consumer under a shortened name (extends the real interface).
package app.function;

import androidx.core.util.Consumer;

public interface ObjectConsumer extends Consumer<Object> {
    @Override
    void accept(Object value);
}
