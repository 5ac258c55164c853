/*
 * Style defaults for a host, with a shared DEFAULT instance whose ids 0 to 8 are filled once at
 * class load. Each instance built after DEFAULT gets a property table whose provider wraps
 * DEFAULT, and attachTo installs the instance itself as the host style's defaults.
 */
package app.render;

public final class StyleDefaults extends StyleBase
{
    public PropertyTable properties;
    public static final StyleDefaults DEFAULT = new StyleDefaults();

    static
    {
        DEFAULT.setProperty(0, Boolean.FALSE);
        DEFAULT.setProperty(1, new IntValue(-1));
        DEFAULT.setProperty(2, new IntValue(-1));
        DEFAULT.setProperty(3, Boolean.FALSE);
        DEFAULT.setProperty(4, 0);
        DEFAULT.setProperty(5, 3);
        DEFAULT.setProperty(6, 1);
        DEFAULT.setProperty(7, 0);
        DEFAULT.setProperty(8, 1);
    }

    public StyleDefaults() {
        this.properties = new PropertyTable();
        this.properties.provider = new DefaultProvider(DEFAULT);
    }

    /**
     * The checked CloneNotSupportedException is rethrown as IllegalStateException.
     */
    @Override public final Object cloneObject() {
        try { return this.clone(); }
        catch (CloneNotSupportedException ex) { throw new IllegalStateException(ex); }
    }

    @Override public final void attachTo(Hosts.Host host) { ((HostStyle) host.style).defaults = this; }

    @Override public final StyleBase copyStyle() { return this.copy(); }

    @Override public final int getKind() { return 6; }

    public final void setProperty(int id, Object value) { this.properties.put(id, value); }

    /**
     * clone copies fields shallowly, so the property table is duplicated to keep the copy's
     * changes out of this one. source is replaced only when overrides exist; otherwise it keeps
     * the cloned value.
     */
    public final StyleDefaults copy() {
        final StyleDefaults copy = (StyleDefaults) this.cloneObject();
        copy.properties = this.properties.duplicate();
        if (this.hasOverrides()) {
            copy.source = this.snapshot();
        }
        return copy;
    }
}
