/*
 * Holds one Configuration in a static field that any code may read or replace.
 */
package pdf;

import config.Configuration;

/**
 * The configuration exports run under.
 */
public final class Configurations {
    public static Configuration active = new Configuration();

    private Configurations() {
    }
}
