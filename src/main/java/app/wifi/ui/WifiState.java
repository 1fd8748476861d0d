/*
 * States of the Wi-Fi screen that the UI state observer switches on.
 */
package app.wifi.ui;

public enum WifiState {
    IDLE,
    LOADING,
    CONNECTED,
    DISCONNECTED,
    ERROR,
    LOADING_ACCOUNT_INFO,
}
