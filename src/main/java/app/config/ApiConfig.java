package app.config;

/**
 * Connection settings of the store API as the profile editor names them; requests go through the
 * app's store session.
 */
public interface ApiConfig extends config.ApiConfig {
}
