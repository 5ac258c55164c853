package app.render;

/**
 * An angle.
 */
public final class Angle {
    public final Angle base;
    public final int kind;
    /**
     * A DrawingML angle: 60000ths of a degree or the name of a guide, as text.
     */
    public String value;
    /** The chain an anchor at this angle is in. */
    public ChainWidget anchorHead;

    /**
     * An angle of the given kind derived from base.
     */
    public Angle(Angle base, int kind) {
        this.base = base;
        this.kind = kind;
    }

    /**
     * Whether the paragraph properties hold any of the frame, indent or border values that
     * isSameFormat compares.
     */
    public static boolean isSet(PropertySet properties) {
        return properties.hasLayoutChange();
    }

    public Angle(String value) {
        this(null, 0);
        this.value = value;
    }

    public static Angle fromDegrees(double degrees) {
        return of(degrees);
    }

    /** An angle of value 60000ths of a degree. */
    public Angle(long value) {
        this(Long.toString(value));
    }

    /** True when the two ids are the same. */
    public static boolean F(int id, int other) {
        return id == other;
    }

    public static Angle of(double degrees) {
        return new Angle(Long.toString(Math.round(degrees * 60000)));
    }

    /**
     * The angle in degrees; a guide name, which is not known here, gives 0.
     */
    public final double degrees() {
        try {
            return Long.parseLong(this.value) / 60000.0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
