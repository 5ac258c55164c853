// Stand-in for BouncyCastle's CMSAlgorithm (org.bouncycastle.cms), renamed: content-encryption
// algorithm identifiers as dotted strings.
package cmsalg;

import org.bouncycastle.cms.CMSAlgorithm;

public final class CmsOids {
    public static final String RC2_CBC = CMSAlgorithm.RC2_CBC.getId();
    public static final String AES128_CBC = CMSAlgorithm.AES128_CBC.getId();
    public static final String AES192_CBC = CMSAlgorithm.AES192_CBC.getId();
    public static final String AES256_CBC = CMSAlgorithm.AES256_CBC.getId();

    private CmsOids() {
    }
}
