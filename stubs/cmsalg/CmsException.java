// Stand-in for BouncyCastle's CMSException (org.bouncycastle.cms), renamed.
package cmsalg;

import org.bouncycastle.cms.CMSException;

public class CmsException extends CMSException {
    public CmsException(String message, Exception cause) {
        super(message, cause);
    }
}
