package app.render;

/**
 * Properties by id whose unset ids come from the fallback, by default the provider's defaults.
 */
public class PropertyTable extends CharFormat implements PropertySource {
    public DefaultProvider provider;

    @Override
    public CharFormat getFallback() {
        return this.provider == null ? null : this.provider.getDefaults();
    }

    @Override
    public final CharFormat getDefaults() {
        return getFallback();
    }

    public final void put(int id, Object value) {
        set(id, value);
    }

    /**
     * A table with the same provider and values; the values themselves are shared.
     */
    public final PropertyTable duplicate() {
        PropertyTable copy = new PropertyTable();
        copy.provider = this.provider;
        for (int i = 0; i < getCount(); i++) {
            copy.putValue(keyAt(i), valueAt(i));
        }
        return copy;
    }
}
