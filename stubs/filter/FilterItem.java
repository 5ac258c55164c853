// Stand-in for the stark video editor's filter item (com.stark.ve, not in any registry; the code names
// the obfuscated type filter.FilterItem): one colour filter of the filter list, by name.
package filter;

public final class FilterItem {
    private final String name;

    public FilterItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
