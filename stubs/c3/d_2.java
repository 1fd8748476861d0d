// Stands in for WorkManager's DependencyDao under a shortened name (work-runtime internal): a(id)
// lists the works that wait on the given one, from database a.
package c3;

import app.coroutines.k0_2;

import j2.a_2;
import j2.c_2;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public final Object a;

    public d_2(Object database) {
        this.a = database;
    }

    public List a(String prerequisiteId) {
        return (List) k0_2.V(a, true, false, connection -> {
            c_2 statement = ((a_2) connection).U("SELECT work_spec_id FROM dependency WHERE prerequisite_id = ?");
            try {
                statement.C(1, prerequisiteId);
                ArrayList<String> ids = new ArrayList<>();
                while (statement.L()) {
                    ids.add(statement.n(0));
                }
                return ids;
            } finally {
                statement.close();
            }
        });
    }
}
