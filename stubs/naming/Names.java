// Stand-in for BouncyCastle's Strings (org.bouncycastle.util), renamed.
package naming;

import org.bouncycastle.util.Strings;

public final class Names {
    private Names() {
    }

    /**
     * Upper-cases an algorithm name, as the signature tables key it.
     */
    public static String normalize(String name) {
        return Strings.toUpperCase(name);
    }
}
