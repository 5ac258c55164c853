/*
 * Keeps one RTSP session's client state: identity, session id, credentials, the server's challenge
 * and the requests awaiting responses, keyed by sequence number. When a challenge arrives,
 * Authenticator turns the stored UserInfo into an Authorization value. Sender writes each
 * serialized request to the output stream. Errors are recorded in a field rather than thrown.
 */
package rtsp;

import android.net.Uri;
import android.util.Base64;
import android.util.SparseArray;
import base.CredentialsException;
import collect.LineList;
import errors.RtspException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The client side of an RTSP session: who it is, the session it holds, how it authenticates and
 * the requests still waiting for a response, by sequence number.
 */
public final class RtspClient {
    public String userAgent;
    public String sessionId;
    /**
     * Null until the server asks for credentials.
     */
    public Authenticator authenticator;
    public UserInfo authInfo;
    public final SparseArray<RtspRequest> pendingRequests = new SparseArray<>();
    public Sender sender;
    /**
     * The last error the session ran into.
     */
    public RtspException error;

    public static void dispatchError(RtspClient client, RtspException error) {
        // Only the latest error is kept; an earlier one is overwritten.
        client.error = error;
    }

    /**
     * The user name and password sent when the server asks for them.
     */
    public static final class UserInfo {
        public final String username;
        public final String password;

        public UserInfo(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    /**
     * A challenge from the server: Basic, or Digest with its realm, nonce and opaque value.
     */
    public static final class Authenticator {
        public final boolean digest;
        public final String realm;
        public final String nonce;
        public final String opaque;

        public Authenticator(boolean digest, String realm, String nonce, String opaque) {
            this.digest = digest;
            this.realm = realm;
            this.nonce = nonce;
            this.opaque = opaque;
        }

        /**
         * The Authorization header value for a request of the method to uri.
         */
        public String buildAuthorization(UserInfo user, Uri uri, int method) throws CredentialsException {
            if (!this.digest) {
                // Basic sends "username:password" in Base64; NO_WRAP keeps the value on one line,
                // since a header value cannot hold a line break.
                byte[] credentials = (user.username + ":" + user.password).getBytes(StandardCharsets.UTF_8);
                return "Basic " + Base64.encodeToString(credentials, Base64.NO_WRAP);
            }
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                // The digest response hashes user, realm and password, then method and URI, then
                // the first hash, the nonce and the second hash, each joined by colons; every hash
                // is lowercase hex.
                String a1 = hex(md5, user.username + ":" + this.realm + ":" + user.password);
                String a2 = hex(md5, RtspMessages.methodName(method) + ":" + uri);
                String response = hex(md5, a1 + ":" + this.nonce + ":" + a2);
                String value = "Digest username=\"" + user.username + "\", realm=\"" + this.realm + "\", nonce=\"" + this.nonce
                        + "\", uri=\"" + uri + "\", response=\"" + response + "\"";
                // opaque must not be null; it is sent back only when the server gave a non-empty
                // one.
                return this.opaque.isEmpty() ? value : value + ", opaque=\"" + this.opaque + "\"";
            } catch (NoSuchAlgorithmException e) {
                throw new CredentialsException("MD5 is not available", e);
            }
        }

        private static String hex(MessageDigest md5, String text) {
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest(text.getBytes(StandardCharsets.UTF_8))) {
                // Each byte becomes two hex digits, high nibble first, and the mask undoes sign
                // extension: byte -1 gives 15 and 15, "ff", and byte 5 gives "05", so leading
                // zeros are kept.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        }
    }

    /**
     * Writes messages to the server, each line ended by CR LF.
     */
    public static final class Sender {
        private final OutputStream out;

        public Sender(OutputStream out) {
            this.out = out;
        }

        public void send(LineList lines) {
            try {
                // Lines are joined with CR LF and sent as UTF-8; the flush pushes the request out
                // at once instead of leaving it buffered.
                this.out.write((String.join("\r\n", lines)).getBytes(StandardCharsets.UTF_8));
                this.out.flush();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
