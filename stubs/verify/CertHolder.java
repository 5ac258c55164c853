// Stand-in for BouncyCastle's JcaContentVerifierProviderBuilder state (org.bouncycastle.operator.jcajce),
// renamed: the certificate to verify with and the factory that makes its signatures.
package verify;

public final class CertHolder {
    public Object certificate;
    public Object factory;
}
