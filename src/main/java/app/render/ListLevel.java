/*
 * Holds one list level's settings as public fields with plain getters, apart from two derived
 * tests. hasRestart checks restartAfterLevel for null, and hasPictureBullet checks pictureBulletId
 * for a non-negative value.
 */
package app.render;

/**
 * A level of a list definition, known by its id: its number (0 to 8), numbering (start, number
 * style, restart, text with the characters 0 to 8 standing for the level numbers), what follows
 * the number, its picture bullet, legacy spacing, alignment and formatting.
 */
public class ListLevel {
    public int id;
    /**
     * Who changed the level and when, for a level read with a tracked change.
     */
    public Object author;
    public Object date;
    /**
     * Defaults to 0, the first level.
     */
    public int levelNumber;
    public boolean tentative;
    /**
     * Numbering starts at 1 unless set otherwise.
     */
    public int startAt = 1;
    /**
     * 0 decimal, 23 bullet, ...; 0 is not written.
     */
    public int numberStyle;
    /**
     * The level after which numbering restarts, or null for the default.
     */
    public Integer restartAfterLevel;
    /**
     * Starts at 12287, the same default as ListDefinition.styleIndex.
     */
    public int styleIndex = 12287;
    public boolean legal;
    /**
     * 0 tab, 1 space, 2 nothing.
     */
    public int trailingCharacter;
    public String numberFormat;
    /**
     * The picture bullet used, or -1 for none.
     */
    public int pictureBulletId = -1;
    public boolean legacy;
    public int legacySpace;
    public int legacyIndent;
    /**
     * 0 left, 1 center, 2 right.
     */
    public int alignment;
    /**
     * Each level starts with its own new PropertyBag and RunProperties, not ones shared with other
     * levels.
     */
    public PropertyBag paragraphFormat = new PropertyBag();
    public RunProperties runProperties = new RunProperties();

    public int getLevelNumber() {
        return this.levelNumber;
    }

    public int getStartAt() {
        return this.startAt;
    }

    public int getNumberStyle() {
        return this.numberStyle;
    }

    public boolean hasRestart() {
        return this.restartAfterLevel != null;
    }

    public int getRestartAfterLevel() {
        // Call only after hasRestart returns true: unboxing a null restartAfterLevel throws
        // NullPointerException.
        return this.restartAfterLevel;
    }

    public int getStyleIndex() {
        return this.styleIndex;
    }

    public boolean isLegal() {
        return this.legal;
    }

    public int getTrailingCharacter() {
        return this.trailingCharacter;
    }

    public String getNumberFormat() {
        // Returns null when no format has been set.
        return this.numberFormat;
    }

    public boolean hasPictureBullet() {
        // -1, the initial value, and any other negative id count as no picture bullet.
        return this.pictureBulletId >= 0;
    }

    public int getPictureBulletId() {
        return this.pictureBulletId;
    }

    public boolean isLegacy() {
        return this.legacy;
    }

    public int getLegacySpace() {
        return this.legacySpace;
    }

    public int getLegacyIndent() {
        return this.legacyIndent;
    }

    public int getAlignment() {
        return this.alignment;
    }

    public PropertyBag getParagraphFormat() {
        return this.paragraphFormat;
    }

    public RunProperties getRunProperties() {
        return this.runProperties;
    }
}
