// Stand-in for the stark picker's options (com.stark.picselect, not in any registry; the app names the
// obfuscated class config.Enumerator): how many items the user may pick.
package config;

public final class Enumerator {
    public int maxCount = 1;
}
