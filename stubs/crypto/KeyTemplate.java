// Stands in for Tink's serialized key data as the key code names it (crypto.KeyTemplate).
package crypto;

/**
 * Serialized key material or template.
 */
public interface KeyTemplate {
    byte[] bytes();
}
