// Stand-in for a library marker interface: base.SettingsBase and base.SettingsListenerBase join it
// with OpenHelper; it declares no members.
package app.coroutines;

public interface BaseContract {
}
