// Stand-in for a library marker interface under the shortened name app.coroutines.BaseContract:
// base.SettingsBase and base.SettingsListenerBase join it with OpenHelper; it declares no members.
package app.coroutines;

public interface BaseContract {
}
