package app.render;

/**
 * Tracks a settings level together with a count that is kept positive
 * once the level reaches 14 or the entry is forced.
 */
public final class SettingsLevel implements Cloneable {

    public int level;
    public boolean keepNext;
    public boolean hasValue;
    public int count = 0;

    /**
     * Raises the level on a document source, creating its settings first if needed.
     */
    public static void setLevel(DocumentSource docSource, int level) {
        if (docSource.settingsLevel == null) {
            docSource.settingsLevel = new SettingsLevel();
        }
        docSource.settingsLevel.updateLevel(level);
    }

    /**
     * Returns the count of levelObj (0 when absent); when other is given and the
     * level is forced or at least 14, a non-positive count becomes 1.
     */
    public static int resolveLevel(SettingsLevel levelObj, LevelContext other) {
        // A missing level object always yields 0, whether or not other is given.
        int count = (levelObj == null) ? 0 : levelObj.count;

        if (other == null) {
            return (levelObj == null) ? 0 : levelObj.count;
        }

        if (levelObj == null) {
            return count;
        }

        boolean keepNext = levelObj.keepNext;
        boolean inRange = levelObj.level >= 14;

        // Forced or level-14 entries report at least 1 even when their stored count is 0 or
        // negative.
        if (keepNext || inRange) {
            return (count <= 0) ? 1 : count;
        }

        return count;
    }

    /**
     * Update the level: only bump if current level is below the given level.
     */
    public final void updateLevel(int newLevel) {
        // Levels only rise; a lower or equal value is ignored and the count is left unchanged.
        if (this.level >= newLevel) {
            return;
        }
        this.level = newLevel;
        // Reaching 14 forces a positive count, matching the rule resolveLevel applies.
        if (newLevel >= 14) {
            ensureCount();
        }
    }

    /**
     * Raise the level to at least 14, then ensure count >= 1.
     */
    public final void promote() {
        if (this.level < 14) {
            this.level = 14;
        }
        ensureCount();
    }

    /**
     * Set keepNext, then ensure count >= 1.
     */
    public final void markForced() {
        this.keepNext = true;
        ensureCount();
    }

    /**
     * ensureCount: if count <= 0, set count = 1.
     */
    public final void ensureCount() {
        if (this.count <= 0) {
            this.count = 1;
        }
    }

    /**
     * Every field is primitive, so the shallow clone is fully independent.
     */
    public final SettingsLevel copy() {
        try {
            return (SettingsLevel) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
