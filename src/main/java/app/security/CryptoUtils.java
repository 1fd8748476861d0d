/*
 * Provides three helpers. randomHex uses this instance's SecureRandom. encodeBase64 does standard
 * padded Base64 encoding. hmacSha1Expand is a 48-byte key derivation built from repeated HmacSHA1
 * in the PBKDF2 block structure with 100 iterations.
 */
package app.security;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] BASE64_ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    public final SecureRandom random = new SecureRandom();

    /**
     * Returns two lowercase hex characters per random byte. For example, byte -85 masks to 171
     * (0xab) and becomes "ab".
     */
    public final String randomHex(int bytes) {
        byte[] values = new byte[bytes];
        random.nextBytes(values);
        char[] out = new char[values.length * 2];
        for (int i = 0; i < values.length; i++) {
            int value = values[i] & 0xff;
            out[i * 2] = HEX_DIGITS[value >>> 4];
            out[i * 2 + 1] = HEX_DIGITS[value & 0x0f];
        }
        return new String(out);
    }

    public static String encodeBase64(byte[] input) {
        // Capacity is four characters per started 3-byte group. A 1-byte input gives (1+2)/3*4 =
        // 4.
        StringBuilder out = new StringBuilder(((input.length + 2) / 3) * 4);
        for (int i = 0; i < input.length; i += 3) {
            int first = input[i] & 0xff;
            int second = i + 1 < input.length ? input[i + 1] & 0xff : 0;
            int third = i + 2 < input.length ? input[i + 2] & 0xff : 0;

            out.append(BASE64_ALPHABET[first >>> 2]);
            out.append(BASE64_ALPHABET[((first & 0x03) << 4) | (second >>> 4)]);
            // Missing bytes are read as 0 and the slots they would fill become '='. For example,
            // the single byte 0x4D encodes to "TQ==".
            out.append(i + 1 < input.length ? BASE64_ALPHABET[((second & 0x0f) << 2) | (third >>> 6)] : '=');
            out.append(i + 2 < input.length ? BASE64_ALPHABET[third & 0x3f] : '=');
        }
        return out.toString();
    }

    /**
     * ikm is the HMAC key and info is the salt-like input. Each block is the XOR of 100 chained
     * MACs, and blocks are concatenated up to 48 bytes.
     */
    public static byte[] hmacSha1Expand(byte[] ikm, byte[] info) throws InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(ikm, "HmacSHA1"));

        int hashLength = mac.getMacLength();
        // Ceiling division: SHA-1's 20-byte MAC gives (48+19)/20 = 3 blocks at offsets 0, 20 and
        // 40.
        int rounds = (48 + hashLength - 1) / hashLength;
        byte[] output = new byte[48];
        for (int step = 1; step <= rounds; step++) {
            mac.update(info);
            // The block index is appended as a 4-byte big-endian counter. doFinal resets the Mac,
            // so each block starts again from the key alone.
            mac.update(new byte[]{
                    (byte) (step >>> 24),
                    (byte) (step >>> 16),
                    (byte) (step >>> 8),
                    (byte) step
            });
            byte[] current = mac.doFinal();
            byte[] stable = current.clone();
            // Ninety-nine more passes, each feeding the previous MAC back in, are XORed into the
            // first, giving 100 iterations per block.
            for (int pass = 1; pass < 100; pass++) {
                current = mac.doFinal(current);
                for (int index = 0; index < stable.length; index++) {
                    stable[index] ^= current[index];
                }
            }
            int offset = (step - 1) * hashLength;
            // The last block is truncated: at offset 40 only min(20, 8) = 8 bytes are copied.
            System.arraycopy(stable, 0, output, offset, Math.min(hashLength, 48 - offset));
        }
        return output;
    }
}
