/*
 * A fixed set of PDF colour space names, one shared instance each. The private constructor stops
 * other instances being made, so spaces can be compared by identity.
 */
package core;

/**
 * A PDF colour space by its name.
 */
public final class ColorSpace {
    public static final ColorSpace RGB = new ColorSpace("/DeviceRGB");
    public static final ColorSpace GRAY = new ColorSpace("/DeviceGray");
    public static final ColorSpace PATTERN = new ColorSpace("/Pattern");

    public final String name;

    private ColorSpace(String name) {
        this.name = name;
    }
}
