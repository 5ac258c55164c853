/*
 * On and off values; through resolve a value can give the one in force, and by default that is
 * itself.
 */
package app.render;

/**
 * An on or off character property value.
 */
public interface PropValue {
    boolean isOn();

    /**
     * The value in force for the property id of the format; a plain value is that value itself.
     */
    default Object resolve(Position format, int id) {
        return this;
    }
}
