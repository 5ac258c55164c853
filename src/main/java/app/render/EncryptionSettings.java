/*
 * Holds a salt, a key size, an iteration count and a key derivation name, with KEYS listing the
 * matching property names.
 */
package app.render;

import pdf.ControlWordTable;

/**
 * Document encryption/derivation settings.
 */
public final class EncryptionSettings {
    public byte[] salt;
    public int keySize;
    public int iterationCount;
    public String keyDerivationName;
    public static final ControlWordTable KEYS = new ControlWordTable(new String[]{"salt", "key-derivation-name", "key-size", "iteration-count"});
}
