// Stand-in for BouncyCastle's CipherParameters (org.bouncycastle.crypto.CipherParameters), whose
// marker it extends: the key material a cipher is set up with.
package pdf;

public interface CipherParameters extends org.bouncycastle.crypto.CipherParameters {
}
