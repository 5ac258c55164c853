/*
 * Holds a password and its hashes; c fills g_3 with the SHA-512 digest of the password's UTF-16LE
 * bytes, at most once.
 */
package app.render;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Write protection: the password, f its legacy 32-bit hash (0 for none), g_3 its SHA-512 hash,
 * made by c.
 */
public final class GL {
    public String password;
    public int f;
    public byte[] g_3;

    public final void c() {
        // With no password g_3 stays null, and once g_3 is set it is not recomputed, even if the
        // password changes.
        if (password == null || password.isEmpty() || g_3 != null) {
            return;
        }
        try {
            // UTF-16LE gives two bytes per character, so "ab" hashes four bytes into a 64-byte
            // digest.
            g_3 = MessageDigest.getInstance("SHA-512").digest(password.getBytes(StandardCharsets.UTF_16LE));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
