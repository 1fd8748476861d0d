// Stand-in for osmdroid's DefaultConfigurationProvider / Configuration.getInstance() as the code
// names it (config.AppConfig): a thin subclass of the real provider, installed as osmdroid's
// configuration; `packageName` is the user agent osmdroid sends to the tile servers.
package config;

import org.osmdroid.config.Configuration;
import org.osmdroid.config.DefaultConfigurationProvider;
import org.osmdroid.config.IConfigurationProvider;

public class AppConfig extends DefaultConfigurationProvider {
    public String packageName;

    public static synchronized AppConfig getInstance() {
        IConfigurationProvider current = Configuration.getInstance();
        if (current instanceof AppConfig) {
            return (AppConfig) current;
        }
        // Unlike Configuration.getInstance(), this replaces any other installed provider, dropping
        // its settings.
        AppConfig config = new AppConfig();
        Configuration.setConfigurationProvider(config);
        return config;
    }

    @Override
    public String getUserAgentValue() {
        return packageName != null ? packageName : super.getUserAgentValue();
    }
}
