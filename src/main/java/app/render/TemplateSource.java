/*
 * Maps group numbers to raw template lists; getGroup is a plain map lookup, so an unknown group
 * and a group mapped to null both give null.
 */
package app.render;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Style templates in numbered groups.
 */
public final class TemplateSource {
    public final HashMap<Integer, ArrayList> groups = new HashMap<>();

    /**
     * The templates of a group, or null when the group has none.
     */
    public final ArrayList getGroup(int group) {
        return this.groups.get(group);
    }
}
