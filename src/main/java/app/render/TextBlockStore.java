/*
 * Keeps blocks in a list where each block's id is its index plus one.
 */
package app.render;

import java.util.ArrayList;

/**
 * The numbering blocks of a document, numbered from 1 in the order made.
 */
public final class TextBlockStore {
    public final ArrayList<TextBlock> blocks = new ArrayList<>();

    /**
     * A new block; kind says what it numbers (0 bullets, 2 numbers) and is not kept.
     */
    public final TextBlock addBlock(int kind) {
        // Ids count from 1, so the third block added gets id 3 and sits at index 2.
        TextBlock block = new TextBlock(this.blocks.size() + 1, 0);
        this.blocks.add(block);
        return block;
    }

    /**
     * Null for an unknown id.
     */
    public final TextBlock get(int id) {
        // An id of 0, a negative id or an id past the end gives null instead of throwing.
        return id >= 1 && id <= this.blocks.size() ? this.blocks.get(id - 1) : null;
    }
}
