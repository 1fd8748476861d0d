// Stands in for Tink's byte input as the key code names it (keys.Input).
package keys;

/**
 * Bytes given to a cipher.
 */
public interface Input {
    byte[] bytes();
}
