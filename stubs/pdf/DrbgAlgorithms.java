// Stand-in for BC-FIPS's FipsDRBG: the DRBG algorithms; the default is the Hash DRBG over SHA-512.
package pdf;

public abstract class DrbgAlgorithms {
    public static final FipsParameters DEFAULT = new FipsParameters(new FipsAlgorithm("SHA512", FipsDigestType.SHA512));
}
