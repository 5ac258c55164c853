package app.render;

/**
 * A document style: its type (1 paragraph, 2 character, 3 table), number, built-in code,
 * character and paragraph properties, and the base, next and linked style numbers (left value,
 * right value and result) it was read with.
 */
public class TextStyle {
    /**
     * Style number that marks "no style".
     */
    public static final int NONE = 12287;

    public int code;
    public int type;
    public int id = NONE;
    public String name;
    public Position position = new Position();
    public PropertySet properties = new PropertySet();
    public int priority;
    public int rsid;
    public boolean autoUpdate;
    public boolean hidden;
    public boolean semiHidden;
    public boolean quickFormat;
    public boolean unhideWhenUsed;
    public boolean locked;
    public boolean personal;
    public boolean compose;
    public boolean reply;
    /**
     * The type the right operand is resolved as.
     */
    public int valueType;
    public Object leftValue;
    public Object rightValue;
    public Object result;

    public final void setLeftValue(Object value) {
        this.leftValue = value;
    }

    public final void setResult(Object value) {
        this.result = value;
    }

    /**
     * A new style of the type; table styles are ExtendedStyle.
     */
    public static TextStyle create(int type) {
        TextStyle style = type == 3 ? new ExtendedStyle() : new TextStyle();
        style.type = type;
        return style;
    }

    /**
     * Gives the style its number; keepName is accepted for callers that rename too.
     */
    public final void assignNumber(int id, boolean keepName) {
        this.id = id;
    }

    /**
     * The number of the base style, NONE when there is none.
     */
    public final int getBaseStyleId() {
        return this.leftValue instanceof Integer ? (Integer) this.leftValue : NONE;
    }

    /**
     * A copy of the character properties; flags is 0 for a plain copy.
     */
    public final Position copyCharProps(int flags) {
        return this.position.snapshot();
    }

    public final PropertySet copyParaProps(int flags) {
        return (PropertySet) this.properties.copy();
    }
}
