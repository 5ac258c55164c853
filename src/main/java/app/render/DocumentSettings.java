package app.render;

/**
 * Document-wide page layout switches.
 */
public final class DocumentSettings {
    public boolean bookFoldPrinting;
    public boolean facingPages;
    /**
     * 0 to 4; PageSetupInfo rejects any other value.
     */
    public int multiplePagesMode;
    /**
     * The path of the attached template, or null.
     */
    public String attachedTemplate;
}
