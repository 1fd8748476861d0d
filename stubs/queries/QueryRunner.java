// Stand-in for the Home tab's balance-query runner (queries.QueryRunner): it keeps the fragment
// (host) that the query callback (app.navigation.MultiCallbackAdapter) reports to.
package queries;

public final class QueryRunner {
    public final Object host;

    public QueryRunner(Object host) {
        this.host = host;
    }
}
