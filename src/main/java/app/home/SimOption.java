/*
 * Pairs a spinner label with an integer code; toString returns the label for display.
 */
package app.home;

public final class SimOption {
  public final int code;
  public final String label;

  public SimOption(String label, int code) {
    this.label = label;
    this.code = code;
  }

  @Override
  public final String toString() {
    return label;
  }
}
