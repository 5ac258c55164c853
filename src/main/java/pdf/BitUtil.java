/*
 * Gathers static number and geometry helpers, most of them reading points packed in a long, with x
 * as the float bits of the low 32 bits and y read through MapUtil.getY. An instance carries one
 * int and acts as the plainest content block: offsetSizeFor returns that int, size is zero and
 * writeTo writes nothing. toPath turns recorded polyline and cubic commands into a PathHandle, and
 * encodeGlyphs repacks a font's loca and glyf tables into one length-prefixed byte array.
 */
package pdf;

import java.util.Arrays;

/**
 * Number helpers; also the base of content blocks, and a flags value such as a font style.
 */
public class BitUtil {
    /**
     * One shared zero-length array for any empty result, with no new allocation each time.
     */
    public static final byte[] emptyBytes = new byte[0];

    public int value;

    /**
     * As a block of a CFF font, such as its encoding, written at offset: the value its top-dict
     * entry takes. A predefined block (a standard encoding, 0, or expert, 1) writes no bytes and
     * stands for its id, value.
     */
    public int offsetSizeFor(int offset) {
        // Returns value whatever offset is, in line with size 0 and a writeTo that writes nothing.
        return this.value;
    }

    public int size() {
        return 0;
    }

    public void writeTo(SectionWriter writer) {
    }

    public static BitUtil valueOf(int value) {
        BitUtil result = new BitUtil();
        result.value = value;
        return result;
    }

    /**
     * The box holding the packed points and, unless null, base.
     */
    public static Bounds boundsOf(Bounds base, long[] points) {
        // Starting from infinities lets the first point set every edge when base is null.
        float left = base == null ? Float.POSITIVE_INFINITY : base.x;
        float top = base == null ? Float.POSITIVE_INFINITY : base.y;
        float right = base == null ? Float.NEGATIVE_INFINITY : base.getRight();
        float bottom = base == null ? Float.NEGATIVE_INFINITY : base.y + base.height;
        for (long point : points) {
            float x = Float.intBitsToFloat((int) point);
            float y = MapUtil.getY(point);
            left = Math.min(left, x);
            top = Math.min(top, y);
            right = Math.max(right, x);
            bottom = Math.max(bottom, y);
        }
        // right stays below left only when there are no points and no base, and that case gives
        // EMPTY instead of an infinite box.
        return right < left ? Bounds.EMPTY : new Bounds(left, top, right - left, bottom - top);
    }

    /**
     * The centre of the box, packed.
     */
    public static long center(Bounds bounds) {
        return MapUtil.pack(bounds.x + bounds.width / 2, bounds.y + bounds.height / 2);
    }

    /**
     * The box holding bounds turned by degrees about its centre.
     */
    public static Bounds rotate(Bounds bounds, float degrees) {
        double radians = Math.toRadians(degrees);
        // The absolute values keep the turned size positive in every quadrant: at 90 degrees a 10
        // by 20 box becomes 20 by 10 and shifts by (-5, 5) to keep its centre.
        float cos = (float) Math.abs(Math.cos(radians));
        float sin = (float) Math.abs(Math.sin(radians));
        float width = bounds.width * cos + bounds.height * sin;
        float height = bounds.width * sin + bounds.height * cos;
        return new Bounds(bounds.x + (bounds.width - width) / 2, bounds.y + (bounds.height - height) / 2, width, height);
    }

    /**
     * A number as PDF writes it: at most three decimals, no trailing zeros; 500.0 gives "500".
     */
    public static String formatNumber(double value) {
        // new BigDecimal(double) takes the exact binary value before rounding half up.
        // toPlainString prevents exponent form, which stripTrailingZeros would otherwise give as
        // 5E+2 for 500.
        return new java.math.BigDecimal(value).setScale(3, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Equal within a millionth of the larger size, or of 1 for small values.
     */
    public static boolean nearlyEqual(float a, float b) {
        // For 1000 and 1000.0005 the allowance is 0.001, so they count as equal; near zero the
        // floor of 1 keeps the allowance at 1e-6.
        return Math.abs(a - b) <= 1e-6f * Math.max(1f, Math.max(Math.abs(a), Math.abs(b)));
    }

    /**
     * Whether a and b differ by tolerance at most.
     */
    public static boolean nearlyEqual(float a, float b, float tolerance) {
        return Math.abs(a - b) <= tolerance;
    }

    public static boolean isOdd(int value) {
        return (value & 1) != 0;
    }

    public static boolean approxEquals(float a, float b, float tolerance) {
        return Math.abs(a - b) <= tolerance;
    }

    /**
     * Whether a is greater than b or within 1e-6 of it.
     */
    public static boolean atLeast(double a, double b) {
        // The tolerance is absolute, so with b = 1, any a down to 0.999999 passes.
        return a > b || Math.abs(a - b) <= 1e-6;
    }

    /**
     * Whether a byte position is the second byte of a two-byte word, such as 1 or 3.
     */
    public static boolean isLastInWord(int position) {
        return (position & 1) == 1;
    }

    /**
     * Rounds to two decimal places, halves away from zero.
     */
    public static double roundTwo(double value) {
        // -0.125 gives -0.13: the magnitude 12.5 rounds to 13 before the sign comes back. 0 stays
        // 0 because signum is 0.
        return Math.signum(value) * Math.round(Math.abs(value) * 100) / 100.0;
    }

    /**
     * Rounds to the nearest int, halves away from zero.
     */
    public static int roundToInt(double value) {
        // -2.5 gives -3, whereas roundInt's Math.round gives -2.
        return (int) (Math.signum(value) * Math.round(Math.abs(value)));
    }

    /**
     * Whether two packed points have equal coordinates (0 and -0 are equal).
     */
    public static boolean samePoint(long a, long b) {
        // Compares float values, so NaN never matches. sameBits compares raw bits instead and
        // tells 0 from -0.
        return Float.intBitsToFloat((int) a) == Float.intBitsToFloat((int) b) && MapUtil.getY(a) == MapUtil.getY(b);
    }

    public static boolean sameBits(long a, long b) {
        return a == b;
    }

    /**
     * The distance between two packed points.
     */
    public static float distance(long a, long b) {
        return (float) Math.hypot(Float.intBitsToFloat((int) b) - Float.intBitsToFloat((int) a), MapUtil.getY(b) - MapUtil.getY(a));
    }

    /**
     * The point at the given distance from from, on the line towards to; from itself when the two
     * are the same point.
     */
    public static long pointTowards(long from, long to, float distance) {
        float length = distance(from, to);
        if (length == 0) {
            return from;
        }
        float x = Float.intBitsToFloat((int) from);
        float y = MapUtil.getY(from);
        // From (0,0) to (3,4), length 5, a distance of 2.5 gives ratio 0.5 and the point (1.5,2).
        // A distance above the length goes past to, and a negative one goes backwards.
        float ratio = distance / length;
        return MapUtil.pack(x + (Float.intBitsToFloat((int) to) - x) * ratio, y + (MapUtil.getY(to) - y) * ratio);
    }

    public static long pointAlong(long from, long to, float distance) {
        return pointTowards(from, to, distance);
    }

    /**
     * A drawable path of the commands: a polyline starts a new figure, a cubic segment continues
     * the figure when it starts where the last command ended. Null for no commands.
     */
    public static PathHandle toPath(PathData2 data) {
        // Each command must be a Shape2 or a PathSegment; any other type fails the cast below.
        if (data.commands.isEmpty()) {
            return null;
        }
        PathHandle path = new PathHandle();
        // last and open carry the pen position between commands, so a curve can join the figure
        // before it.
        long last = 0;
        boolean open = false;
        for (Object command : data.commands) {
            if (command instanceof Shape2) {
                PointBuffer points = ((Shape2) command).points;
                for (int i = 0; i < points.count; i++) {
                    long p = points.get(i);
                    if (i == 0) {
                        path.moveTo(Float.intBitsToFloat((int) p), MapUtil.getY(p));
                    } else {
                        path.lineTo(Float.intBitsToFloat((int) p), MapUtil.getY(p));
                    }
                    last = p;
                }
                // An empty polyline leaves the pen lifted, so a following curve always starts with
                // its own move.
                open = points.count > 0;
            } else {
                PathSegment s = (PathSegment) command;
                // The join test compares packed bits exactly, so a curve starting at a point that
                // is only nearly equal still opens a new figure.
                if (!open || last != s.start) {
                    path.moveTo(Float.intBitsToFloat((int) s.start), MapUtil.getY(s.start));
                }
                path.cubicTo(Float.intBitsToFloat((int) s.control1), MapUtil.getY(s.control1), Float.intBitsToFloat((int) s.control2),
                        MapUtil.getY(s.control2), Float.intBitsToFloat((int) s.end), MapUtil.getY(s.end));
                last = s.end;
                open = true;
            }
        }
        return path;
    }

    /**
     * Equal lengths and elements; two nulls are equal.
     */
    public static boolean arraysEqual(int[] a, int[] b) {
        return Arrays.equals(a, b);
    }

    /**
     * The smallest prime that is at least min, and never below 3: getPrime(0) is 3, getPrime(6)
     * is 7.
     */
    public static int getPrime(int min) {
        // Only odd candidates are tried, because OR with 1 makes the start odd and the step is 2:
        // getPrime(8) starts at 9, rejects it and returns 11.
        for (int candidate = Math.max(min, 3) | 1; ; candidate += 2) {
            if (isPrime(candidate)) {
                return candidate;
            }
        }
    }

    private static boolean isPrime(int n) {
        // The test divisor <= n / divisor stops at the square root without the overflow that
        // divisor * divisor could hit. For 3 no divisor is tried, so 3 counts as prime.
        for (int divisor = 3; divisor <= n / divisor; divisor += 2) {
            if (n % divisor == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * The smallest power of two that is at least value, and at least 1: 0 gives 1, 5 gives 8.
     */
    public static int nextPowerOfTwo(int value) {
        // Subtracting 1 first keeps an exact power unchanged: 8 gives highestOneBit(7) = 4,
        // shifted to 8.
        return value <= 1 ? 1 : Integer.highestOneBit(value - 1) << 1;
    }

    /**
     * The sentinel for a number that was not given.
     */
    public static boolean isUnset(double value) {
        // Only -Double.MAX_VALUE is the unset mark, so zero, NaN and ordinary values all count as
        // set.
        return value == -Double.MAX_VALUE;
    }

    /**
     * NaN stands for a value that is not defined.
     */
    public static boolean isUndefined(double value) {
        return Double.isNaN(value);
    }

    public static boolean isZero(double value) {
        return value == 0.0;
    }

    public static boolean nearlyEqual(double a, double b, double tolerance) {
        return Math.abs(a - b) <= tolerance;
    }

    /**
     * value, or max when value is larger.
     */
    public static double limit(double value, double max) {
        return Math.min(value, max);
    }

    /**
     * True for an odd length, which takes a pad byte to reach a whole number of 16-bit units.
     */
    public static boolean needsPadding(int length) {
        return (length & 1) != 0;
    }

    public static boolean bytesEqual(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    /**
     * Encodes the glyf table of a font being read so that no loca table is needed: the glyph
     * count (a ushort), then each glyph's data after its length (an int), big-endian. The
     * result's first slot holds the bytes.
     */
    public static app.render.MultiTypeHolder encodeGlyphs(app.render.MultiTypeHolder font, boolean shortOffsets) {
        // loca holds one offset per glyph plus a closing offset, so 6 bytes of short offsets
        // describe 2 glyphs.
        byte[] loca = font.readTableBytes("loca");
        byte[] glyf = font.readTableBytes("glyf");
        int step = shortOffsets ? 2 : 4;
        int count = loca.length / step - 1;
        ByteSink out = new ByteSink(0);
        // Only the low 16 bits of count are written, as a big-endian ushort.
        out.write(new byte[] {(byte) (count >> 8), (byte) count}, 0, 2);
        for (int i = 0; i < count; i++) {
            int start = glyphOffset(loca, i, shortOffsets);
            // Each glyph's length is the gap to the next offset, so the last glyph ends at the
            // closing offset.
            int length = glyphOffset(loca, i + 1, shortOffsets) - start;
            out.write(new byte[] {(byte) (length >> 24), (byte) (length >> 16), (byte) (length >> 8), (byte) length}, 0, 4);
            out.write(glyf, start, length);
        }
        app.render.MultiTypeHolder result = new app.render.MultiTypeHolder(17, false);
        result.first = out.toByteArray();
        return result;
    }

    private static int glyphOffset(byte[] loca, int index, boolean shortOffsets) {
        if (shortOffsets) {
            // A short loca entry holds half the real offset, so a stored 0x0010 means byte 32 of
            // glyf.
            return ((loca[index * 2] & 0xFF) << 8 | loca[index * 2 + 1] & 0xFF) * 2;
        }
        int i = index * 4;
        return (loca[i] & 0xFF) << 24 | (loca[i + 1] & 0xFF) << 16 | (loca[i + 2] & 0xFF) << 8 | loca[i + 3] & 0xFF;
    }

    public static boolean isNonFinite(float value) {
        return Float.isNaN(value) || Float.isInfinite(value);
    }

    public static void fill(byte[] bytes, byte value) {
        java.util.Arrays.fill(bytes, value);
    }

    public static boolean contains(char[] chars, char c) {
        for (char item : chars) {
            if (item == c) {
                return true;
            }
        }
        return false;
    }

    public static boolean nearlyEquals(double a, double b, double tolerance) {
        return nearlyEqual(a, b, tolerance);
    }

    /**
     * The angle in degrees brought into 0 (included) to 360.
     */
    public static double normalizeDegrees(double degrees) {
        // Java's % keeps the sign of the dividend, so -90 stays -90 and is lifted to 270; 720
        // gives 0.
        double angle = degrees % 360;
        return angle < 0 ? angle + 360 : angle;
    }

    public static boolean isNotEmpty(byte[] bytes) {
        return bytes != null && bytes.length > 0;
    }

    /** As pointTowards. */
    public static long w0(long from, long to, float distance) {
        return pointTowards(from, to, distance);
    }

    /** As nearlyEqual. */
    public static boolean g0(double a, double b, double tolerance) {
        return nearlyEqual(a, b, tolerance);
    }

    /** The angle in radians brought into [0, 2 pi). */
    public static double k2(double radians) {
        double turn = 2 * Math.PI;
        double angle = radians % turn;
        // The same lift as normalizeDegrees: -pi/2 becomes 3pi/2.
        return angle < 0 ? angle + turn : angle;
    }

    public static int roundInt(double value) {
        // Math.round rounds halves towards positive infinity, so -2.5 gives -2.
        return (int) Math.round(value);
    }

    /**
     * value divided by divisor, rounded up: ceilDiv(4, 10) is 3.
     */
    public static int ceilDiv(int divisor, int value) {
        // The divisor is the first argument. Adding divisor - 1 before the integer division turns
        // any remainder into one more: 12 by 4 stays 3, and 13 by 4 becomes 4.
        return (value + divisor - 1) / divisor;
    }
}
