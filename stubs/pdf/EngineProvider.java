// Stand-in for BC-FIPS's DRBGProvider: makes a DRBG over a given entropy source.
package pdf;

public interface EngineProvider {
    CipherSetup create(CipherMode entropy);
}
