// Stands in for Glide's DataFetcher: the object that loads one model's data. The code here only
// builds fetchers (DataFetcherFactory.build); no member of it is called.
package app.fetch;

public interface DataFetcher {
}
