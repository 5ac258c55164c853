/*
 * Holds a list definition's levels in an ordered, changeable list.
 */
package app.render;

import java.util.ArrayList;

/**
 * The levels of a list definition, in order.
 */
public final class LevelList {
    public ArrayList<ListLevel> items = new ArrayList<>();
}
