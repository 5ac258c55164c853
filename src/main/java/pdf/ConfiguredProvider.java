/*
 * A java.security Provider named "ConfiguredRandom"; its version string is the decimal text of the
 * given int.
 */
package pdf;

import java.security.Provider;

/**
 * Provider named for the generators of ConfiguredRandom; the argument is its version.
 */
public final class ConfiguredProvider extends Provider {
    public ConfiguredProvider(int version) {
        super("ConfiguredRandom", Integer.toString(version), "Configured random generators");
    }
}
