// Stand-in for BC-FIPS's FipsUnapprovedOperationError: an unapproved algorithm used in approved-only mode.
package pdf;

public class UnapprovedOperationError extends Error {
    public UnapprovedOperationError(String message, Throwable cause) {
        super(message, cause);
    }
}
