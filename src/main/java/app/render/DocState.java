package app.render;

/**
 * The state of one RTF group: the destination it writes to and the section properties in force.
 */
public final class DocState {
    public TypedOffset destination;
    public TabSettings sectionProperties;
    /**
     * What the destination of the group has read so far, such as a StyleSheetState; null for
     * most destinations.
     */
    public Object state;

    public DocState(TypedOffset destination, TabSettings sectionProperties) {
        this.destination = destination;
        this.sectionProperties = sectionProperties;
    }

    public final TabSettings getSectionProperties() {
        return this.sectionProperties;
    }
}
