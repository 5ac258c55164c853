// Stand-in for BouncyCastle's EnvelopedDataHelper tables (org.bouncycastle.cms.jcajce), renamed.
package cms;

import java.util.HashSet;

public final class CipherTables {
    /** The content-encryption algorithms that have a JCA name. */
    public static final HashSet ALGORITHMS = new HashSet(CipherFactory.NAMES.keySet());

    private CipherTables() {
    }
}
