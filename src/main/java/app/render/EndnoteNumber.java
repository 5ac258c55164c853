/*
 * Computes the label shown at a note reference: either the fixed label of its ListContext, or an
 * automatic number formatted with the enclosing body's note settings. Automatic numbers are counts
 * of related auto-numbered notes. getBeforeCount and getAfterCount each ask findRelatedNote for
 * the nearest such note and add one to that note's own cached count, so the counts build up
 * recursively along the chain. getStartRange caches the node that findRelatedNote walks from.
 * invalidate drops that node, and resetNumbering clears the cached counts along the previous chain
 * from it.
 */
package app.render;

/**
 * The number shown for a footnote or endnote reference, eg the '1' or 'ii'.
 */
public final class EndnoteNumber extends IntBackedNode implements NoteReference {
    /**
     * Shared with copies made by copy(). It supplies the note type (2 selects footnote settings in
     * getDisplayText), the autoNumber flag and the fixed label.
     */
    public final ListContext numbering;
    /**
     * Cached by getStartRange, cleared by invalidate and carried into copies.
     */
    public ContentNode startRange;
    /**
     * 0 means not yet computed, so a note whose real count is 0 repeats the lookup on every call;
     * resetNumbering sets both counts back to 0.
     */
    public int cachedBeforeCount;
    public int cachedAfterCount;

    public EndnoteNumber(final ListContext n) {
        super(9217);
        this.numbering = n;
    }

    @Override
    public int getLength() {
        return 1;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getLinkTarget() {
        getDocument().getClass();
        return null;
    }

    @Override
    public int getNoteType() {
        return this.numbering.getNoteType();
    }

    @Override
    public int getUnitCount() {
        return 1;
    }

    @Override
    public String getDisplayText() {
        // A note with no container has no body settings to number against, so it shows nothing.
        if (getContainer() == null) {
            return "";
        }
        final ListContext numbering = this.numbering;
        // A note that is not auto-numbered shows its fixed label, or nothing if the label is null.
        if (!numbering.autoNumber) {
            final String label = numbering.label;
            return label != null ? label : "";
        }
        // Type 2 selects the footnote start, restart and format settings; any other type uses the
        // endnote ones.
        final boolean isFootnote = numbering.getNoteType() == 2;
        final LayoutConfig docConfig = (LayoutConfig) ((GridLayout) this.getContainer().findBody()).settings;
        int startIndex;
        int restartLocation;
        if (isFootnote) {
            startIndex = docConfig.footnoteStart;
            restartLocation = docConfig.footnoteRestart;
        } else {
            startIndex = docConfig.endnoteStart;
            restartLocation = docConfig.endnoteRestart;
        }
        int count;
        // Restart rules apply only when numbering starts at 1; with any other start the before
        // count is used.
        if (startIndex == 1) {
            switch (restartLocation) {
            case 0: // Continuous
            default:
                // Counts through findRelatedNote(21639), which applies no body check.
                count = this.getBeforeCount();
                break;
            case 1: // Restart each section
                // Counts through findRelatedNote(21857), which stops at the first note whose
                // container belongs to a different body.
                count = this.getAfterCount();
                break;
            case 2: // Restart from page
                if (!isFootnote) {
                    throw new IllegalStateException("Restart from page is not a valid rule for endnotes.");
                }
                // Counting runs through the rest of this note's section with Resolver2.nextNote.
                // Then, with node null, it runs from the first item of each earlier non-empty
                // section, and only auto-numbered notes add to count.
                count = 0;
                // carried across sections: starts at this note, later sections start at their first item
                PageItem node = this;
                BreakSection thisSection;
                for (thisSection = (BreakSection) this.findAncestor(2); thisSection != null; thisSection = (BreakSection)
                        thisSection.getPrevious()) {
                    if (!thisSection.isEmpty()) {
                        if (node == null) {
                            node = thisSection.firstItem;
                        }
                        while (node != null) {
                            node = Resolver2.nextNote(node, false, this.numbering
                                    .getNoteType(), null);
                            if (node == null) {
                                break;
                            }
                            if (((EndnoteNumber) node).numbering.autoNumber) {
                                ++count;
                            }
                        }
                    }
                }
                break;
            }
        } else {
            count = this.getBeforeCount();
        }
        // Example: with start 1, the continuous rule and a before count of 2, the number passed to
        // NumberFormatter is 3.
        return NumberFormatter.format(count + startIndex, isFootnote ? docConfig.footnoteFormat : docConfig.endnoteFormat, true);
    }

    /**
     * 21788 steps with Resolver2.nextNote from this note, then from the first items of earlier
     * sections, and returns the first auto-numbered note found. Other values walk the lastChild
     * chain under the start range and stop at a missing number node. 21639 applies no body check,
     * while any other value also stops at a note from a different body. Null means nothing
     * matched.
     */
    public EndnoteNumber findRelatedNote(final int direction) {
        if (direction == 21788) {
            PageItem node = this;
            BreakSection thisSection;
            for (thisSection = (BreakSection) this.findAncestor(2); thisSection != null; thisSection = (BreakSection)
                    thisSection.getPrevious()) {
                if (!thisSection.isEmpty()) {
                    if (node == null) {
                        node = thisSection.firstItem;
                    }
                    while (node != null) {
                        node = Resolver2.nextNote(node, false, this.numbering
                                .getNoteType(), null);
                        if (node == null) {
                            break;
                        }
                        if (((EndnoteNumber) node).numbering.autoNumber) {
                            return (EndnoteNumber) node;
                        }
                    }
                }
            }
        } else {
            ContentNode prevTarget;
            if (direction == 21639) {
                prevTarget = null;
            } else {
                prevTarget = this.getContainer().findBody();
            }
            for (ContentNode topContainer = (ContentNode) this.getStartRange().lastChild; topContainer != null;
                    topContainer = (ContentNode) topContainer.lastChild) {
                final EndnoteNumber prevItem = (EndnoteNumber) ((NumberedNode) topContainer).getNumberNode();
                if (prevItem == null || prevTarget != null && prevItem.getContainer().findBody() != prevTarget) {
                    break;
                }
                if (prevItem.numbering.autoNumber) {
                    return prevItem;
                }
            }
        }
        return null;
    }

    /**
     * If the related note's count is 1, this note caches 2; with no related note the result stays
     * 0 and is looked up again on the next call.
     */
    public int getBeforeCount() {
        if (this.cachedBeforeCount == 0) {
            final EndnoteNumber before = this.findRelatedNote(21639);
            this.cachedBeforeCount = before == null ? 0 : before.getBeforeCount() + 1;
        }
        return this.cachedBeforeCount;
    }

    /**
     * Same recursion as getBeforeCount, but through findRelatedNote(21857), which stays within
     * this note's body.
     */
    public int getAfterCount() {
        if (this.cachedAfterCount == 0) {
            final EndnoteNumber after = this.findRelatedNote(21857);
            this.cachedAfterCount = after == null ? 0 : after.getAfterCount() + 1;
        }
        return this.cachedAfterCount;
    }

    @Override
    public void invalidate() {
        // Only the start range is dropped; cached counts stay until resetNumbering clears them.
        this.startRange = null;
    }

    @Override
    public ContentNode getStartRange() {
        // Computed only when nothing is cached and the note has a container: the container is
        // updated first, then the body found from the root node's container is kept. It stays null
        // for a note with no container.
        if (this.startRange == null && this.getContainer() != null) {
            final ListContext n = this.numbering;
            if (n.getNoteType() != 2) {
                n.getNoteType();
            }
            this.getContainer().update();
            this.startRange = this.getRootNode().getContainer().findBody();
        }
        return this.startRange;
    }

    @Override
    public void resetNumbering() {
        // Walks back along previous from the start range and clears both counts on each node's
        // number note, so the next count call recomputes them.
        for (ContentNode current = this.getStartRange(); current != null; current = (ContentNode) current.previous) {
            final EndnoteNumber number = (EndnoteNumber) ((NumberedNode) current).getNumberNode();
            number.cachedAfterCount = (number.cachedBeforeCount = 0);
        }
    }

    @Override
    public Dimension copy() {
        // The copy shares this note's ListContext and takes its start range, which is computed
        // first if needed.
        final EndnoteNumber copy = new EndnoteNumber(this.numbering);
        copy.startRange = this.getStartRange();
        this.copyStateTo(copy);
        return copy;
    }
}
