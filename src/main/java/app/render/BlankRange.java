/*
 * A named range whose kind is always reported as zero.
 */
package app.render;

public final class BlankRange extends NamedRange {
    @Override
    public final int getKind() {
        return 0;
    }

    public BlankRange(int start, int end, String name, String scriptName) {
        super(start, end, name, scriptName);
    }
}
