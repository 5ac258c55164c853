// Stand-in for BouncyCastle's AlgorithmIdentifier: the algorithm's object identifier.
package pdf;

/**
 * Keeps no parameters, unlike BouncyCastle's AlgorithmIdentifier.
 */
public class AlgorithmId {
    public final ObjectId oid;

    public AlgorithmId(ObjectId oid) {
        this.oid = oid;
    }
}
