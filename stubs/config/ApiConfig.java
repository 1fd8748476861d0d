// Stand-in for the store API's connection settings (config.ApiConfig), as requests are handed
// them (http.ApiClient.request): the objects that carry them implement this type.
package config;

public interface ApiConfig {
}
