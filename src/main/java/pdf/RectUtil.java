/*
 * Stateless static helpers. They convert between points, pixels, twips, millimetres and English
 * Metric Units, make 16.16 fixed-point numbers, round half away from zero, and pack points and
 * ints. They also wrap plain Map lookups and run the start-up check that binds a RandomSource to
 * its Domain.
 */
package pdf;

/**
 * Byte packing and unit conversions.
 */
public abstract class RectUtil {
    /**
     * Writes value as four big-endian bytes at offset.
     */
    public static void writeIntBE(int value, int offset, byte[] buffer) {
        // The shifts and byte casts keep eight bits at each step, so 0x01020304 gives 1, 2, 3, 4;
        // offset + 3 must lie within the buffer.
        buffer[offset] = (byte) (value >>> 24);
        buffer[offset + 1] = (byte) (value >>> 16);
        buffer[offset + 2] = (byte) (value >>> 8);
        buffer[offset + 3] = (byte) value;
    }

    /**
     * A point packed as two ints in thousandths of a point (ListUtil.pack) as the same point packed
     * as two floats in points (MapUtil.pack): 2000 and 7500 give 2.0 and 7.5.
     */
    public static long fromPacked(long packed) {
        // The cast binds before the division, so the low word is read as a signed int: a low word
        // of -2000 gives -2.0.
        return MapUtil.pack((int) packed / 1000f, (int) (packed >> 32) / 1000f);
    }

    /**
     * Points to English Metric Units, 12700 to the point: 7.2 gives 91440.
     */
    public static int lengthFromDouble(double points) {
        // 1 point gives 12700.
        return (int) Math.round(points * 12700.0);
    }

    /**
     * 16.16 fixed point: 1.0 gives 65536.
     */
    public static int fromDouble(double value) {
        // 0.5 gives 32768.
        return (int) Math.round(value * 65536.0);
    }

    /**
     * 16.16 fixed point of a whole number.
     */
    public static int fromInt(int value) {
        // 3 gives 196608; only values from -32768 to 32767 keep their sign and size.
        return value << 16;
    }

    /**
     * Rounds half away from zero to two decimals: 1.005 gives 1.01.
     */
    public static double roundValue(double value) {
        // BigDecimal.valueOf works from the shortest decimal string of the double, which is why
        // 1.005 rounds up instead of falling to 1.00.
        return java.math.BigDecimal.valueOf(value).setScale(2, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Rounds half away from zero to a whole number: 2.5 gives 3, -2.5 gives -3.
     */
    public static int roundToInt(double value) {
        // Math.round alone turns -2.5 into -2, so a negative value is rounded as a positive one
        // and then negated.
        return (int) (value < 0 ? -Math.round(-value) : Math.round(value));
    }

    /**
     * The factor a marker sized in stroke widths is scaled by: the stroke width itself.
     */
    public static double strokeScale(float strokeWidth) {
        return strokeWidth;
    }

    /**
     * Binds a new random source to its domain after its start-up check: of params.blocks blocks
     * of 16 bytes drawn in turn, none may repeat the one before it, as FIPS 140's continuous test
     * asks.
     */
    public static void initialize(Domain domain, RandomSource random, EntropyParams params) {
        byte[] previous = null;
        // The first block is compared with null and always passes. With blocks at 0 or less
        // nothing is drawn, and the domain is bound without a check.
        for (int i = 0; i < params.blocks; i++) {
            byte[] block = new byte[16];
            random.nextBytes(block);
            if (java.util.Arrays.equals(block, previous)) {
                throw new IllegalStateException("Random source repeated a block: " + domain.name);
            }
            previous = block;
        }
        // The domain is set only after every block has passed, so a source that throws keeps its
        // earlier domain.
        random.domain = domain;
    }

    public static void populate(CurveDomain domain, CurveBuilder builder, SizeParam size) {
        builder.domain = domain;
        builder.size = size.value;
    }

    /**
     * Percent to fiftieths of a percent, the unit relative widths are stored in: 50 gives 2500.
     */
    public static int percentValue(double percent) {
        // 100 gives 5000.
        return (int) Math.round(percent * 50.0);
    }

    public static Object get(java.util.Map map, Object key) {
        return map.get(key);
    }

    public static Object getOrDefault(java.util.Map map, Object key, Object defaultValue) {
        // Map.getOrDefault gives the default only for an absent key; a key mapped to null gives
        // null.
        return map.getOrDefault(key, defaultValue);
    }

    /**
     * A length in device-independent pixels (96 to the inch) in points (72 to the inch).
     */
    public static double dp(int pixels) {
        // 96 pixels give 72.0.
        return pixels * 0.75;
    }

    /**
     * Rounds half away from zero: 7.5 gives 8, -7.5 gives -8.
     */
    public static int round(double value) {
        return (int) (value < 0 ? -Math.round(-value) : Math.round(value));
    }

    /**
     * Device-independent pixels in layout units, thousandths of a point: 2 gives 1500.
     */
    public static int toUnits(int pixels) {
        // 3 pixels give 2.25 points, which is 2250 units.
        return (int) Math.round(dp(pixels) * 1000);
    }

    /**
     * A point packed as two ints in layout units to one packed as two floats in points.
     */
    public static long convert(long point) {
        // The same conversion as fromPacked: the low word is x, the high word y, and each is
        // divided by 1000.
        return MapUtil.pack((int) point / 1000f, (int) (point >> 32) / 1000f);
    }

    /**
     * The value under key, or null.
     */
    public static Object getValue(java.util.Map map, Object key) {
        return map.get(key);
    }

    /**
     * A line width in twips as English metric units (635 to a twip).
     */
    public static int convertWidth(int twips) {
        // 20 twips, one point, give 12700; the result stays within int range up to 3,381,863
        // twips.
        return twips * 635;
    }

    /** Radians to DrawingML angle units, 60000 to the degree. */
    public static long L1(double radians) {
        // π/2 radians is 90 degrees, which gives 5,400,000.
        return Math.round(Math.toDegrees(radians) * 60000.0);
    }

    /** Millimetres to English Metric Units, 36000 to the millimetre. */
    public static long R1(double millimetres) {
        // 25.4 millimetres, one inch, give 914,400.
        return Math.round(millimetres * 36000.0);
    }

    /** Points to twips, 20 to the point. */
    public static int T1(double points) {
        // 12 points give 240.
        return (int) Math.round(points * 20.0);
    }

    /** Points to half-points. */
    public static int U1(double points) {
        // 10.5 points give 21.
        return (int) Math.round(points * 2.0);
    }
}
