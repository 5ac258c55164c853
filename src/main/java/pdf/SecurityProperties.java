/*
 * Holds three security property constants, each keyed by a string name. The static initializer
 * creates them once, on first use of the class, and also creates a fourth property that is not
 * kept.
 */
package pdf;

public abstract class SecurityProperties {
    public static final SecurityProperty exportPrivateKeyProperty;
    public static final SecurityProperty exportSecretKeyProperty;
    public static final SecurityProperty tlsNullDigestProperty;


    static {
        exportPrivateKeyProperty = new SecurityProperty("exportPrivateKey");
        exportSecretKeyProperty = new SecurityProperty("exportSecretKey");
        tlsNullDigestProperty = new SecurityProperty("tlsNullDigestEnabled");
        // Created without keeping a reference.
        new SecurityProperty("tlsPKCS15KeyWrapEnabled");
    }

}
