// Stand-in for BouncyCastle's DefaultSignatureAlgorithmIdentifierFinder tables
// (org.bouncycastle.operator), renamed: signature identifiers by upper-case name, which of them
// take no parameters, and the parameters of those that take particular ones. The tables are
// filled from BouncyCastle's finder as names are looked up.
package sigalg;

import java.util.HashMap;
import java.util.HashSet;

import asn1.AlgorithmId;
import asn1.AlgorithmParams;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;

public final class SignatureTypes {
    public static final HashSet NO_PARAMS = new HashSet();
    public static final HashMap PARAMS = new HashMap();

    /**
     * Only get fills an entry, so containsKey, size and iteration see just the names already
     * looked up, unlike BouncyCastle's tables, which are built in full up front.
     */
    public static final HashMap BY_NAME = new HashMap() {
        @Override
        public Object get(Object name) {
            Object known = super.get(name);
            if (known != null || !FINDER.hasAlgorithm((String) name)) {
                return known;
            }
            AlgorithmIdentifier found = FINDER.find((String) name);
            AlgorithmId id = new AlgorithmId(found.getAlgorithm().getId());
            if (found.getParameters() == null) {
                NO_PARAMS.add(id);
            } else if (!DERNull.INSTANCE.equals(found.getParameters())) {
                PARAMS.put(name, new AlgorithmParams(found.getParameters()));
            }
            put(name, id);
            return id;
        }
    };

    private static final DefaultSignatureAlgorithmIdentifierFinder FINDER = new DefaultSignatureAlgorithmIdentifierFinder();

    private SignatureTypes() {
    }
}
