/*
 * Static helpers for signatures, keys and digests. They turn raw signatures made of two halves
 * into DER SEQUENCEs of two INTEGERs, accept key bytes as base64 text or raw data and parse them
 * into KeyInfo, choose public-key parameter types from the algorithm OID name, and build digest
 * calculators from numeric hash ids. Loading the class installs the default SecureRandom in
 * CryptoRegistry. hashIdFromName turns names in supportedDigests into the ids that
 * createDigestCalculator takes, and extractDsaParams reads its key through createPublicKeyParams.
 */
package pdf;

import app.docx.writer.DecodeException;
import common.FipsException;
import common.IntRangeSearch;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.AccessController;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;

public abstract class CryptoUtils {
    /**
     * Byte form of the base64 alphabet; parseBase64Key checks each input byte against it by linear
     * search.
     */
    public static final byte[] BASE64_ALPHABET = Charsets.forCodePage(20127).encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwx yz0123456789+/");
    public static final OidNames oidCache = new OidNames();
    /**
     * Digest names in a fixed order. hashIdFromName depends on each name's index, so inserting or
     * reordering entries changes the ids it returns.
     */
    public static final ControlWordTable supportedDigests;

    static {
        FipsParameters drbgParameters = DrbgAlgorithms.DEFAULT;
        EntropyAdapter entropyAdapter = new EntropyAdapter(new SecureRandom());
        // Builds a DRBG-based SecureRandom that draws its seed material from a platform
        // SecureRandom through the entropy adapter.
        SecureRandom random = new DrbgBuilder(drbgParameters.algorithm, null, entropyAdapter).build(true, null, null);
        supportedDigests = new ControlWordTable(new String[]{"SHA1", "SHA224", "SHA256", "http://www.w3.org/2000/09/xmldsig#sha256", "SHA384", "SHA512", "MD2", "MD4", "MD5"});
        // When the override flag is set, the DRBG is replaced by an OverrideSecureRandom built
        // with 0.
        if ((Boolean) RandomOverride.ENABLED.get()) {
            random = new OverrideSecureRandom(0);
        }
        RegistryPermission permission = CryptoRegistry.PERMISSION;
        SecurityManager securityManager = System.getSecurityManager();
        // Under a security manager, the registry permission is checked in a privileged block
        // before the default random is replaced.
        if (securityManager != null) {
            AccessController.doPrivileged(new PermissionCheckAction(securityManager, permission, 1));
        }
        // In approved-only mode a random that is not an ApprovedSecureRandom is rejected. Because
        // this Error is thrown during static initialisation, CryptoUtils cannot be used after
        // that.
        if (CryptoRegistry.isApprovedOnlyMode() && !(random instanceof ApprovedSecureRandom)) {
            random.getProvider();
            throw new UnapprovedOperationError("Attempt to set default SecureRandom to not be a FIPS approved one.", (Throwable) null);
        }
        // This line is reached only after every check above has passed.
        CryptoRegistry.defaultRandom = random;
    }

    /**
     * Converts a raw signature made of two halves into a DER SEQUENCE that holds each half as a
     * positive INTEGER. toByteArray drops leading zero bytes and adds a 0x00 byte when the top bit
     * is set. Each length is written as a single byte. Example: a 64-byte input whose first
     * INTEGER takes 33 bytes and whose second takes 32 gives length2 = 37, length3 = 69 content
     * bytes and a 71-byte result.
     */
    public static byte[] toDerSignature(byte[] signature) {
        // With an odd length, the second half gets the extra byte.
        int length = signature.length / 2;
        BigInteger bigInteger = new BigInteger(1, Arrays.copyOfRange(signature, 0, length));
        BigInteger bigInteger2 = new BigInteger(1, Arrays.copyOfRange(signature, length, signature.length));
        byte[] bigIntToBytes = bigInteger.toByteArray();
        byte[] bigIntToBytes2 = bigInteger2.toByteArray();
        // length2 is the offset of the second INTEGER tag: 2 SEQUENCE header bytes plus 2 INTEGER
        // header bytes, followed by the first value.
        int length2 = bigIntToBytes.length + 4;
        // length3 is the SEQUENCE content length: both INTEGER headers and both values, without
        // the 2 outer header bytes.
        int length3 = bigIntToBytes2.length + length2;
        byte[] encoded = new byte[length3 + 2];
        // 0x30 is the SEQUENCE tag; the 2 written below is the INTEGER tag.
        encoded[0] = 48;
        encoded[1] = (byte) (length3 & 255);
        encoded[2] = 2;
        encoded[3] = (byte) (bigIntToBytes.length & 255);
        System.arraycopy(bigIntToBytes, 0, encoded, 4, bigIntToBytes.length);
        encoded[length2] = 2;
        int i = length2 + 1;
        encoded[i] = (byte) (bigIntToBytes2.length & 255);
        System.arraycopy(bigIntToBytes2, 0, encoded, i + 1, bigIntToBytes2.length);
        return encoded;
    }

    /**
     * Accepts a key as base64 text or as raw bytes. If every byte other than CR, LF and '='
     * appears in the alphabet, the data is decoded first; otherwise it is parsed as it is. A
     * base64 decode failure throws DecodeException, but a KeyInfo parse failure is only logged and
     * yields a cache holding null.
     */
    public static ElementCache parseBase64Key(byte[] data) {
        KeyInfo keyInfo;
        boolean isBase64 = true;
        if (data != null) {
            for (byte b : data) {
                if (b != 13 && b != 10 && b != 61) {
                    boolean found = false;
                    for (byte b2 : BASE64_ALPHABET) {
                        if (b == b2) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        isBase64 = false;
                        break;
                    }
                }
            }
        }
        if (isBase64) {
            Base64Decoder decoder = Base64Codec.DECODER;
            // Sized for 3 decoded bytes per 4 input characters; for example, 88 characters reserve
            // 66 bytes.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream((data.length / 4) * 3);
            try {
                Base64Codec.DECODER.decode(byteArrayOutputStream, data, data.length);
                data = byteArrayOutputStream.toByteArray();
            } catch (Exception e) {
                throw new DecodeException(Messages.appendCause(e, new StringBuilder("unable to decode base64 data: ")), e, 4);
            }
        }
        // Any parse error is reported to ErrorLog and leaves keyInfo null.
        try {
            keyInfo = new KeyInfo(data);
        } catch (Exception e2) {
            ErrorLog.report(e2);
            keyInfo = null;
        }
        // extractDsaParams reads the KeyInfo back from this cache's value.
        ElementCache elementCache = new ElementCache(23, false);
        elementCache.setValue(keyInfo);
        return elementCache;
    }

    /**
     * Builds a digest calculator for a numeric id: 1 SHA-1, 2 SHA-224, 3 SHA-256, 4 SHA-384, 5
     * SHA-512, 8 MD5. Any other id throws IllegalStateException. SHA ids take the FIPS operator
     * path; MD5 takes the legacy path, which is refused in approved-only mode. The calculator is
     * returned in the holder's value field.
     */
    public static ContextHolder createDigestCalculator(int hashId) {
        Object obj;
        DigestCalculator calculator;
        ContextHolder holder = new ContextHolder('\0', 14);
        if (hashId == 1) {
            obj = FipsDigests.SHA1;
        } else if (hashId == 2) {
            obj = FipsDigests.SHA224;
        } else if (hashId == 3) {
            obj = FipsDigests.SHA256;
        } else if (hashId == 4) {
            obj = FipsDigests.SHA384;
        } else if (hashId == 5) {
            obj = FipsDigests.SHA512;
        } else if (hashId == 8) {
            obj = LegacyDigests.MD5;
        } else {
            throw new IllegalStateException(IntRangeSearch.prefixed(hashId, "Unsupported hash algorithm: "));
        }
        // Only FIPS parameter objects take this branch. Each digest type ordinal maps to a
        // DocumentWriter built with a distinct code from 15 to 25.
        boolean isFips = obj instanceof FipsParameters;
        if (isFips) {
            ModuleStatus.ensureReady();
            FipsDigestParameters parameters = (FipsDigestParameters) obj;
            FipsAlgorithm alg = parameters.algorithm;
            HashMap hashMap = FipsDigests.REGISTRY;
            switch (Bd.$SwitchMap$h$Cd[((FipsDigestType) alg.type).ordinal()]) {
                case 1:
                    calculator = new DigestCalculator(parameters, null, new DocumentWriter(15));
                    break;
                case 2:
                    calculator = new DigestCalculator(parameters, null, new DocumentWriter(16));
                    break;
                case 3:
                    calculator = new DigestCalculator(parameters, null, new DocumentWriter(17));
                    break;
                case 4:
                    calculator = new DigestCalculator(parameters, null, new DocumentWriter(18));
                    break;
                case 5:
                    calculator = new DigestCalculator(parameters, null, new DocumentWriter(19));
                    break;
                case 6:
                    calculator = new DigestCalculator(parameters, null, new DocumentWriter(20));
                    break;
                case 7:
                    calculator = new DigestCalculator(parameters, null, new DocumentWriter(21));
                    break;
                case 8:
                    calculator = new DigestCalculator(parameters, null, new DocumentWriter(22));
                    break;
                case 9:
                    calculator = new DigestCalculator(parameters, null, new DocumentWriter(23));
                    break;
                case 10:
                    calculator = new DigestCalculator(parameters, null, new DocumentWriter(24));
                    break;
                case 11:
                    calculator = new DigestCalculator(parameters, null, new DocumentWriter(25));
                    break;
                default:
                    throw new IllegalArgumentException("Unknown algorithm passed to FipsSHS.OperatorFactory.createOutputDigestCalculator: " + alg.name);
            }
        } else {
            // Legacy digests are refused in approved-only mode with a message that names the
            // algorithm, before the module readiness check runs.
            if (CryptoRegistry.isApprovedOnlyMode()) {
                throw new FipsException("An attempt to open a file which uses " + ContextHolder.hashAlgorithm(hashId).getName() + " algorithm. This algorithm is not on the FIPS approved algorithms list.", 0);
            }
            ModuleStatus.ensureReady();
            if (CryptoRegistry.isApprovedOnlyMode()) {
                throw new UnapprovedOperationError("Attempt to create unapproved factory in approved only mode", (Throwable) null);
            }
            DigestParameters digestParameters = (DigestParameters) obj;
            LegacyAlgorithm alg = digestParameters.algorithm;
            DigestParameters md5 = LegacyDigests.MD5;
            // Legacy digest types map through the switch table values 9 to 16 to
            // LegacyDigestProvider indices 0 to 7; any other value throws
            // IllegalArgumentException.
            switch (xc.$SwitchMap$h$yc[((DigestType) alg.type).ordinal()]) {
                case 9:
                    calculator = new DigestCalculator(digestParameters, null, new LegacyDigestProvider(alg, 0));
                    break;
                case 10:
                    calculator = new DigestCalculator(digestParameters, null, new LegacyDigestProvider(alg, 1));
                    break;
                case 11:
                    calculator = new DigestCalculator(digestParameters, null, new LegacyDigestProvider(alg, 2));
                    break;
                case 12:
                    calculator = new DigestCalculator(digestParameters, null, new LegacyDigestProvider(alg, 3));
                    break;
                case 13:
                    calculator = new DigestCalculator(digestParameters, null, new LegacyDigestProvider(alg, 4));
                    break;
                case 14:
                    calculator = new DigestCalculator(digestParameters, null, new LegacyDigestProvider(alg, 5));
                    break;
                case 15:
                    calculator = new DigestCalculator(digestParameters, null, new LegacyDigestProvider(alg, 6));
                    break;
                case 16:
                    calculator = new DigestCalculator(digestParameters, null, new LegacyDigestProvider(alg, 7));
                    break;
                default:
                    throw new IllegalArgumentException("Unknown algorithm passed to SecureHash.OperatorFactory.createOutputDigestCalculator: " + alg.name);
            }
        }
        holder.value = calculator;
        return holder;
    }

    /**
     * Reads the modulus and exponent of the RSA public key held in the cache and returns them as
     * positive BigIntegers. A non-RSA key makes the cast throw ClassCastException, and a null from
     * createPublicKeyParams fails with NullPointerException when the field is read.
     */
    public static KeyValues extractDsaParams(ElementCache elementCache) {
        RsaKeyParams keyParams = (RsaKeyParams) createPublicKeyParams((KeyInfo) elementCache.value);
        byte[] modulusBytes = ArrayUtil.toUnsignedBytes(keyParams.modulus);
        byte[] exponentBytes = ArrayUtil.toUnsignedBytes(keyParams.exponent);
        KeyValues keyValues = new KeyValues();
        keyValues.modulus = new BigInteger(1, modulusBytes);
        keyValues.exponent = new BigInteger(1, exponentBytes);
        return keyValues;
    }

    /**
     * Maps a name to a hash id through its index in supportedDigests. Both SHA256 and the URI form
     * of SHA-256 give 3, MD2 gives 6 and MD5 gives 8. MD4, at index 7, and any unknown name throw
     * IllegalStateException.
     */
    public static int hashIdFromName(String str) {
        switch (supportedDigests.indexOf(str)) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 8:
                return 8;
            default:
                throw new IllegalStateException("Unsupported hash algorithm.");
        }
    }

    /**
     * Chooses public-key parameters from the name registered for the key's algorithm OID, or from
     * the OID's id string when no name is registered. Returns null for other algorithms, and also
     * when any step throws, after logging the error.
     */
    public static KeyParams createPublicKeyParams(KeyInfo keyInfo) {
        try {
            AlgorithmId algorithmId = keyInfo.content.algorithm;
            ObjectId objectId = algorithmId.oid;
            String algorithmForOid = (String) OidNames.NAMES.get(objectId);
            if (algorithmForOid == null) {
                algorithmForOid = objectId.id;
            }
            // ECDSA must be tested before DSA because any name that contains ECDSA also contains
            // DSA.
            if (algorithmForOid.contains("ECDSA")) {
                return new EcKeyParams(EcAlgorithms.ECDSA, keyInfo.content.publicKey.bytes);
            }
            if (algorithmForOid.contains("DSA")) {
                return new DsaKeyParams(DsaAlgorithms.DSA, keyInfo.content.publicKey.bytes);
            }
            if (algorithmForOid.contains("RSA")) {
                return new RsaKeyParams(RsaAlgorithms.RSA, keyInfo.content.publicKey.bytes);
            }
            return null;
        } catch (Exception e) {
            ErrorLog.report(e);
            return null;
        }
    }

    /**
     * Builds the same two-INTEGER SEQUENCE as toDerSignature, but through the ASN.1 classes and
     * their DER encoder. An empty signature is returned unchanged.
     */
    public static byte[] toDerEncoded(byte[] signature) throws IOException {
        if (signature.length <= 0) {
            return signature;
        }
        int length = signature.length / 2;
        byte[] firstHalf = new byte[length];
        byte[] secondHalf = new byte[length];
        System.arraycopy(signature, 0, firstHalf, 0, length);
        System.arraycopy(signature, length, secondHalf, 0, length);
        Asn1Vector vector = new Asn1Vector();
        BigInteger bigInteger = new BigInteger(1, firstHalf);
        Asn1Integer first = new Asn1Integer();
        first.bytes = bigInteger.toByteArray();
        vector.add(first);
        BigInteger bigInteger2 = new BigInteger(1, secondHalf);
        Asn1Integer second = new Asn1Integer();
        second.bytes = bigInteger2.toByteArray();
        vector.add(second);
        Asn1Sequence sequence = new Asn1Sequence(vector, 1);
        return sequence.getEncoded("DER");
    }
}
