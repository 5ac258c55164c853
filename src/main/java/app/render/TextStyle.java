/*
 * Stores one style with its numbers, its properties and the base-style link kept in leftValue.
 * create picks the class by type, inheritFrom or TextStyleWriter fills leftValue, and
 * getBaseStyleId, getBase and getBlock read that link and the collection back, so getBase and
 * getBlock return null until a collection is set.
 */
package app.render;

/**
 * A document style: its type (1 paragraph, 2 character, 3 table), number, built-in code,
 * character and paragraph properties, and the base, next and linked style numbers (left value,
 * right value and result) it was read with.
 */
public class TextStyle extends Style {
    /**
     * Style number that marks "no style".
     */
    public static final int NONE = 12287;

    public int code;
    public int id = NONE;
    public Position position = new Position();
    public PropertySet properties = new PropertySet();
    /**
     * The paragraph and character properties under the names the Markdown converter uses.
     */
    public PropertySet charFormat = this.properties;
    /**
     * Starts as the same object as position, just as charFormat starts as properties, so writes
     * through either name show in both while neither field is given a new object.
     */
    public Position blockProps = this.position;
    /**
     * The name, number and type as the style collection gave them.
     */
    public String category;
    /**
     * Stays NONE until TextStyleWriter numbers the style; that writer skips any style whose
     * styleId is already something else.
     */
    public int styleId = NONE;
    public int styleType;
    public StyleCollection collection;
    public int priority;
    /** The fill and line colours (ColorValue arrays) a diagram style gives text. */
    public refs.ValueRef fillColors;
    public refs.ValueRef lineColors;
    public boolean autoUpdate;
    public boolean quickFormat;
    public boolean unhideWhenUsed;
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
        // Only type 3 makes an ExtendedStyle; every other number, even one outside 1 to 3, makes a
        // plain TextStyle.
        TextStyle style = type == 3 ? new ExtendedStyle() : new TextStyle();
        style.type = type;
        return style;
    }

    public static TextStyle of(int type) {
        return create(type);
    }

    /**
     * Sets the font size of the style's runs, in half points.
     */
    public final void setSize(int size) {
        // For example, 24 stores a 12-point size under Position.FONT_SIZE.
        this.position.set(Position.FONT_SIZE, size);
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
        // Only an Integer counts: inheritFrom and TextStyleWriter box the int they pass, so
        // inheritFrom(4) gives 4, while a null or non-Integer left value gives NONE.
        return this.leftValue instanceof Integer ? (Integer) this.leftValue : NONE;
    }

    @Override
    public int getBaseStyle() {
        return getBaseStyleId();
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

    /**
     * Bases this style on the style with that number.
     */
    public final void inheritFrom(int baseId) {
        setLeftValue(baseId);
    }

    /**
     * The base style, or null.
     */
    public final TextStyle getBase() {
        return this.collection == null ? null : this.collection.byId(getBaseStyleId());
    }

    /**
     * The numbering block the style's paragraphs use (id 1120), or null.
     */
    public final TextBlock getBlock() {
        Object id = this.charFormat.findProperty(1120);
        // The 1120 property must hold an Integer, since it is cast; a missing property or no
        // collection gives null before any lookup.
        return id == null || this.collection == null ? null : this.collection.document.drawing.get((Integer) id);
    }
}
