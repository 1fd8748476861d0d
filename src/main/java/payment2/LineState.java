package payment2;

import com.google.gson.JsonObject;

/**
 * State of a mobile service as the store answers it (the JSON object of the answer).
 */
public final class LineState {
    public final JsonObject data;

    /**
     * Keeps the given object itself, so later changes to it show through data.
     */
    public LineState(JsonObject data) {
        this.data = data;
    }
}
