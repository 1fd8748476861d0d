/*
 * Abstract base that combines OpenHelper and BaseContract and adds no members.
 */
package base;

import app.coroutines.BaseContract;

import app.database.OpenHelper;

public abstract class SettingsListenerBase implements OpenHelper, BaseContract {}
