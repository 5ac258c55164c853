// Stand-in for BouncyCastle's OperatorCreationException (org.bouncycastle.operator), renamed.
package sigalg;

import org.bouncycastle.operator.OperatorCreationException;

public class SignatureSetupException extends OperatorCreationException {
    public SignatureSetupException(String message, Throwable cause) {
        super(message, cause);
    }
}
