/*
 * Plain holder of hidden, locked and selected flags and a count, all starting as false or zero.
 */
package app.render;

public final class RenderFlags {
    public boolean isHidden = false;
    public boolean isLocked = false;
    public boolean isSelected = false;
    public int count = 0;
}
