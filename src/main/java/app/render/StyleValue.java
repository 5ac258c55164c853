/*
 * Base type for style values. type picks a CSS value kind from the constants below, and is 0 when
 * none is given. Shared keyword instances cover common CSS keywords and list marker styles. copy
 * makes a shallow clone through Object.clone, so a subclass's fields are copied but the objects
 * they point to are shared.
 */
package app.render;

/**
 * A style value, such as a border, a shading or a CSS value; type says which kind of CSS value it
 * is.
 */
public class StyleValue implements Cloneable {
    /**
     * Codes for the value kinds. The no-argument constructor gives type 0, which matches none of
     * them.
     */
    public static final int KEYWORD = 1;
    public static final int NUMBER = 2;
    public static final int INTEGER = 3;
    public static final int LENGTH = 4;
    public static final int PERCENTAGE = 5;
    public static final int COLOR = 6;
    public static final int TEXT = 7;

    /**
     * Shared instances of type 0. Every reference to DEFAULT_BORDER or DEFAULT_SHADING points at
     * the same object, so changing one changes it for all holders.
     */
    public static final StyleValue DEFAULT_BORDER = new StyleValue();
    public static final StyleValue DEFAULT_SHADING = new StyleValue();

    /**
     * Shared keyword values for general CSS keywords. Each is created once when the class loads.
     */
    public static final StyleKeyword ZERO = new StyleKeyword("0");
    public static final StyleKeyword NORMAL = new StyleKeyword("normal");
    public static final StyleKeyword NONE = new StyleKeyword("none");
    public static final StyleKeyword AUTO = new StyleKeyword("auto");
    public static final StyleKeyword SMALLER = new StyleKeyword("smaller");
    public static final StyleKeyword LARGER = new StyleKeyword("larger");
    public static final StyleKeyword TRANSPARENT = new StyleKeyword("transparent");
    /**
     * Marker keywords for lists, from bullet shapes to numbering systems for many scripts. Their
     * texts follow CSS list-style-type names.
     */
    public static final StyleKeyword DISC = new StyleKeyword("disc");
    public static final StyleKeyword CIRCLE = new StyleKeyword("circle");
    public static final StyleKeyword SQUARE = new StyleKeyword("square");
    public static final StyleKeyword BOX = new StyleKeyword("box");
    public static final StyleKeyword CHECK = new StyleKeyword("check");
    public static final StyleKeyword DIAMOND = new StyleKeyword("diamond");
    public static final StyleKeyword DECIMAL = new StyleKeyword("decimal");
    public static final StyleKeyword DECIMAL_LEADING_ZERO = new StyleKeyword("decimal-leading-zero");
    public static final StyleKeyword LOWER_ALPHA = new StyleKeyword("lower-alpha");
    public static final StyleKeyword UPPER_ALPHA = new StyleKeyword("upper-alpha");
    public static final StyleKeyword LOWER_ROMAN = new StyleKeyword("lower-roman");
    public static final StyleKeyword UPPER_ROMAN = new StyleKeyword("upper-roman");
    public static final StyleKeyword LOWER_GREEK = new StyleKeyword("lower-greek");
    public static final StyleKeyword UPPER_GREEK = new StyleKeyword("upper-greek");
    public static final StyleKeyword LOWER_LATIN = new StyleKeyword("lower-latin");
    public static final StyleKeyword UPPER_LATIN = new StyleKeyword("upper-latin");
    public static final StyleKeyword ARMENIAN = new StyleKeyword("armenian");
    public static final StyleKeyword GEORGIAN = new StyleKeyword("georgian");
    public static final StyleKeyword HEBREW = new StyleKeyword("hebrew");
    public static final StyleKeyword CJK_IDEOGRAPHIC = new StyleKeyword("cjk-ideographic");
    public static final StyleKeyword HIRAGANA = new StyleKeyword("hiragana");
    public static final StyleKeyword KATAKANA = new StyleKeyword("katakana");
    public static final StyleKeyword HIRAGANA_IROHA = new StyleKeyword("hiragana-iroha");
    public static final StyleKeyword KATAKANA_IROHA = new StyleKeyword("katakana-iroha");
    public static final StyleKeyword ARABIC_INDIC = new StyleKeyword("arabic-indic");
    public static final StyleKeyword BENGALI = new StyleKeyword("bengali");
    public static final StyleKeyword DEVANAGARI = new StyleKeyword("devanagari");
    public static final StyleKeyword THAI = new StyleKeyword("thai");
    public static final StyleKeyword LAO = new StyleKeyword("lao");
    public static final StyleKeyword TAMIL = new StyleKeyword("tamil");
    public static final StyleKeyword KOREAN = new StyleKeyword("korean");

    /**
     * Fixed when the object is made. Because copy clones the fields, a copy always has the same
     * type as its source.
     */
    public final int type;

    public StyleValue() {
        this(0);
    }

    /**
     * Any integer is accepted as type. No check ties it to the constants above.
     */
    public StyleValue(int type) {
        this.type = type;
    }

    /**
     * Since the class implements Cloneable, Object.clone does not throw here unless a subclass
     * overrides clone to throw. The checked exception is then rethrown as an unchecked
     * IllegalStateException that keeps the cause.
     */
    public final StyleValue copy() {
        try {
            return (StyleValue) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
