// Stands in for Room's entity insertion adapter: kind names the entity it writes (6: consumo_info).
package c3;

public class EntityInsertionAdapter {
    public final int kind;

    public EntityInsertionAdapter(int kind) {
        this.kind = kind;
    }
}
