// Stand-in for BouncyCastle's ASN1ObjectIdentifier (org.bouncycastle.asn1), renamed: an object
// identifier kept as its dotted string; equal identifiers are equal keys.
package asn1;

public final class AlgorithmId {
    public final String id;

    public AlgorithmId(String id) {
        this.id = new org.bouncycastle.asn1.ASN1ObjectIdentifier(id).getId();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AlgorithmId && ((AlgorithmId) other).id.equals(this.id);
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public String toString() {
        return this.id;
    }
}
