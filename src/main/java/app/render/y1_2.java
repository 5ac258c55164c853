/*
 * Plain font table entry for vo.r0: family nil (written \fnil), charset 1 and pitch 0 unless
 * changed.
 */
package app.render;

/**
 * A font of the font table: name, family keyword (such as "roman" or "swiss"), character set,
 * pitch and alternative name.
 */
public final class y1_2 {
    public String name;
    public String family = "nil";
    public int charset = 1;
    public int pitch;
    public String altName;

    public y1_2(String name) {
        this.name = name;
    }
}
