// Stand-in for BC-FIPS's FipsStatus: bcprov runs no start-up self tests, so the module is always ready.
package pdf;

public abstract class ModuleStatus {
    public static void ensureReady() {
    }
}
