/*
 * Maps one merge field to a data source column through public fields; prefix and suffix are null
 * until set.
 */
package app.render;

/**
 * How one merge field maps to a data source column (\mmodsofldmpdata): its type (0 none, 1
 * column), the column it maps to, whether it is used, its column number and the text before and
 * after its value.
 */
public final class MergeState {
    public int type;
    public int mappedColumn;
    public boolean enabled;
    public int column;
    public String prefix;
    public String suffix;
}
