// Stand-in for BouncyCastle's EnvelopedDataHelper (org.bouncycastle.cms.jcajce), renamed: makes the
// content cipher for a CMS encryption algorithm.
package cms;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.crypto.Cipher;

import asn1.AlgorithmId;
import cmsalg.CmsException;
import cmsalg.CmsOids;
import cmsalg.EncryptionOids;
import jca.JcaHelper;

public class CipherFactory {
    /** The JCA base names of the content-encryption algorithms, by identifier. */
    public static final HashMap NAMES = new HashMap();

    static {
        NAMES.put(EncryptionOids.DES_EDE3_CBC, "DESEDE");
        NAMES.put(new AlgorithmId(CmsOids.RC2_CBC), "RC2");
        NAMES.put(new AlgorithmId(CmsOids.AES128_CBC), "AES");
        NAMES.put(new AlgorithmId(CmsOids.AES192_CBC), "AES");
        NAMES.put(new AlgorithmId(CmsOids.AES256_CBC), "AES");
    }

    public JcaHelper helper = new JcaHelper();

    /**
     * A mapped algorithm is asked for in CBC mode with PKCS#5 padding; otherwise, or when that is
     * not provided, by its identifier.
     */
    public Cipher create(AlgorithmId id) throws CmsException {
        String name = (String) NAMES.get(id);
        try {
            if (name != null) {
                try {
                    return this.helper.createCipher(name + "/CBC/PKCS5Padding");
                } catch (NoSuchAlgorithmException e) {
                    // fall back to the identifier
                }
            }
            return this.helper.createCipher(id.id);
        } catch (GeneralSecurityException e) {
            throw new CmsException("cannot create cipher: " + e.getMessage(), e);
        }
    }
}
