// Stand-in for BouncyCastle's AlgorithmParametersUtils (org.bouncycastle.jcajce.util), renamed.
package jca;

import java.io.IOException;
import java.security.AlgorithmParameters;

import asn1.AlgorithmParams;
import org.bouncycastle.jcajce.util.AlgorithmParametersUtils;

public final class ParamsUtil {
    private ParamsUtil() {
    }

    /**
     * Initialises the parameters from their ASN.1 encoding.
     */
    public static void load(AlgorithmParameters target, AlgorithmParams params) throws IOException {
        AlgorithmParametersUtils.loadParameters(target, params.value);
    }
}
