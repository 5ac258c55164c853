/*
 * Records a tracked deletion; content stays null until the deleted items are stored.
 */
package app.render;

import java.util.ArrayList;

/**
 * A tracked deletion, with the content deleted.
 */
public final class DeletionChange extends ChangeRecord {
    public ArrayList<Object> content;
}
