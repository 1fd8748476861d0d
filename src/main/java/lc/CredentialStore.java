package lc;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Encrypts saved account passwords with an AES-GCM key kept in the Android keystore; the result is
 * Base64 of IV followed by the ciphertext.
 */
public final class CredentialStore {
    /**
     * Every call looks the key up by this alias, so renaming it would create a fresh key and leave
     * earlier ciphertexts undecryptable.
     */
    private static final String ALIAS = "etecsa_accounts_key";

    private CredentialStore() {
    }

    public static String encrypt(String plaintext) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // No IV is passed, so the cipher makes a fresh one per call; it has to travel with the
        // output, which is why it is read back next.
        cipher.init(Cipher.ENCRYPT_MODE, key());
        byte[] iv = cipher.getIV();
        byte[] data = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
        // With a 12-byte IV and a 16-byte GCM tag, a 5-byte password gives 21 data bytes and a
        // 33-byte out array before Base64.
        byte[] out = new byte[iv.length + data.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(data, 0, out, iv.length, data.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    private static SecretKey key() throws GeneralSecurityException {
        try {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            // The AndroidKeyStore must be loaded, with null since it takes no stream, before
            // containsAlias or getKey can be used.
            ks.load(null);
            if (ks.containsAlias(ALIAS)) {
                return (SecretKey) ks.getKey(ALIAS, null);
            }
            // Reached only when the alias is absent, such as on first use; later calls return the
            // stored key above.
            KeyGenerator gen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            gen.init(new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build());
            return gen.generateKey();
        } catch (java.io.IOException e) {
            throw new GeneralSecurityException("Keystore unavailable", e);
        }
    }

    /**
     * Room's schema reading: the rows of PRAGMA foreign_key_list, sorted by constraint id and
     * position. The cursor is left at the end.
     */
    public static java.util.List<f2.ForeignKeyColumn> readForeignKeyColumns(data.sqlite.SqliteStatement statement) {
        // The four column positions are looked up once before stepping, then reused for every row.
        int idIndex = lc.LogoutScheduler.columnIndexOf(statement, "id");
        int seqIndex = lc.LogoutScheduler.columnIndexOf(statement, "seq");
        int fromIndex = lc.LogoutScheduler.columnIndexOf(statement, "from");
        int toIndex = lc.LogoutScheduler.columnIndexOf(statement, "to");
        java.util.List<f2.ForeignKeyColumn> columns = new java.util.ArrayList<>();
        while (statement.step()) {
            // id and seq come back as long and are narrowed to int for the row object.
            columns.add(new f2.ForeignKeyColumn((int) statement.getLong(idIndex), (int) statement.getLong(seqIndex),
                    statement.getText(fromIndex), statement.getText(toIndex)));
        }
        java.util.Collections.sort(columns);
        return columns;
    }

    /**
     * Reads one index with PRAGMA index_xinfo: its key columns in order and their sort orders, or
     * null when the pragma lacks a needed column.
     */
    public static f2.IndexInfo readIndex(data.sqlite.SqliteConnection connection, String name, boolean unique) {
        try (data.sqlite.SqliteStatement statement = connection.prepare("PRAGMA index_xinfo(`" + name + "`)")) {
            int seqnoIndex = lc.LogoutScheduler.columnIndexOf(statement, "seqno");
            int cidIndex = lc.LogoutScheduler.columnIndexOf(statement, "cid");
            int nameIndex = lc.LogoutScheduler.columnIndexOf(statement, "name");
            int descIndex = lc.LogoutScheduler.columnIndexOf(statement, "desc");
            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                return null;
            }
            // Keyed by seqno, so the columns come out in index order whatever order the rows
            // arrive in, and both lists stay aligned entry by entry.
            java.util.TreeMap<Integer, String> columns = new java.util.TreeMap<>();
            java.util.TreeMap<Integer, String> orders = new java.util.TreeMap<>();
            while (statement.step()) {
                // A negative cid is the rowid kept at the end of every index, not a key column.
                if ((int) statement.getLong(cidIndex) < 0) {
                    continue;
                }
                int seqno = (int) statement.getLong(seqnoIndex);
                columns.put(seqno, statement.getText(nameIndex));
                // Rows (seqno 0, b, desc 1), (seqno 1, a, desc 0) and (seqno 2, cid -1) yield
                // columns [b, a] and orders [DESC, ASC].
                orders.put(seqno, statement.getLong(descIndex) > 0 ? "DESC" : "ASC");
            }
            return new f2.IndexInfo(name, unique, new java.util.ArrayList<>(columns.values()),
                    new java.util.ArrayList<>(orders.values()));
        } catch (Exception e) {
            // Runtime exceptions pass through unchanged; checked ones, such as one thrown by
            // close, become IllegalStateException.
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        }
    }
}
