/*
 * Stores list definitions, list instances and picture bullets in lists indexed by position. The
 * getters throw IndexOutOfBoundsException for an index outside them, and indexOfListDefinition
 * turns an id into such a position.
 */
package app.render;

import java.util.ArrayList;

/**
 * The lists of a document: list definitions, the lists that use them and the picture bullets.
 * As a ListTable it also holds the list definitions read from RTF.
 */
public final class ListCollection extends ListTable {
    public final ArrayList<ListDefinition> listDefs = new ArrayList<>();
    public final ArrayList<ListInstance> lists = new ArrayList<>();
    public final ArrayList<Shape> pictureBullets = new ArrayList<>();

    public ListCollection(Document document) {
        super(document);
    }

    public Shape getPictureBullet(int index) {
        return this.pictureBullets.get(index);
    }

    public ListDefinition getListDefinition(int index) {
        return this.listDefs.get(index);
    }

    /**
     * The index of the list definition with that id, or -1.
     */
    public int indexOfListDefinition(int id) {
        // A linear search that returns the first match, so among duplicate ids only the earliest
        // is found.
        for (int i = 0; i < this.listDefs.size(); i++) {
            if (this.listDefs.get(i).id == id) {
                return i;
            }
        }
        return -1;
    }
}
