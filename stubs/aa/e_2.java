// Stands in for gson's JsonElement under its shortened name (c = getAsBoolean, d = getAsDouble,
// e = getAsInt, f = getAsJsonArray, g = getAsJsonObject, h = getAsJsonPrimitive, i = getAsLong,
// j = getAsString). JSON text is read and written by the real gson (see uc.a_2.A and toString).
package aa;

public abstract class e_2 extends JsonElement {
    e_2() {
    }

    public boolean c() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public double d() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public int e() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public d_2 f() {
        if (this instanceof d_2) {
            return (d_2) this;
        }
        throw new IllegalStateException("Not a JSON Array: " + this);
    }

    public h_2 g() {
        if (this instanceof h_2) {
            return (h_2) this;
        }
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    public j h() {
        if (this instanceof j) {
            return (j) this;
        }
        throw new IllegalStateException("Not a JSON Primitive: " + this);
    }

    public long i() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public String j() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    @Override
    public final JsonObject getAsJsonObject() {
        return (JsonObject) g();
    }

    @Override
    public final JsonArray getAsJsonArray() {
        return (JsonArray) f();
    }

    @Override
    public final JsonPrimitive getAsJsonPrimitive() {
        return (JsonPrimitive) h();
    }

    @Override
    public final String getAsString() {
        return j();
    }

    @Override
    public final boolean getAsBoolean() {
        return c();
    }

    @Override
    public final int getAsInt() {
        return e();
    }

    @Override
    public final long getAsLong() {
        return i();
    }

    @Override
    public final double getAsDouble() {
        return d();
    }

    /** Compact JSON text, written by gson. */
    @Override
    public String toString() {
        return uc.a_2.toGson(this).toString();
    }
}
