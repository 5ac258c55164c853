/*
 * Collects document-wide switches and numbers. Each starts at the value used when the document
 * sets nothing. For example, defaultTab is 720 twips, which is half an inch at 1440 twips per
 * inch. options is the compatibility object and flags is its bit set, so a bit set through any of
 * these names is seen through all. defaults is not created here; the owning Document points it at
 * its own DocumentDefaults.
 */
package app.render;

/**
 * Document-wide settings: page layout switches, and the settings the RTF document words set.
 */
public final class DocumentSettings {
    public boolean bookFoldPrinting;
    public boolean facingPages;
    public boolean gutterAtTop;
    public boolean printBothSides;
    /**
     * One page per sheet unless the document says otherwise.
     */
    public int pagesPerSheet = 1;
    /** Whether column guides are kept out of layout. */
    public boolean disabled;
    /** Whether the columns of a section are balanced to even heights. */
    public boolean balanced;
    /** Whether layout follows the document as it is edited. */
    public boolean active = true;
    /**
     * 0 to 4; PageSetupInfo rejects any other value.
     */
    public int multiplePagesMode;
    /**
     * The path of the attached template, or null.
     */
    public String attachedTemplate;

    /**
     * 1 mirrored margins, 2 two pages on one, 3 book fold, 4 reverse book fold; 0 none.
     */
    public int bookLayout;
    /**
     * Used with bookLayout's book fold modes, as the number of sheets per booklet.
     */
    public int bookFoldSheets;
    public boolean gutterRightToLeft;
    public boolean widowControl;
    /**
     * The first revision save id of the document; rsids holds the full list.
     */
    public int rsidRoot;
    public int documentMode;
    public int documentType;
    /**
     * Default tab stop width in twips.
     */
    public int defaultTab = 720;
    public boolean fractionalWidths;
    public boolean postScriptOverText;
    public boolean showPlaceholderText;
    public boolean hideXmlErrors;
    public boolean validateXml;
    public boolean ignoreMixedContent;
    public boolean saveInvalidXml;
    public boolean useXForm;
    public boolean styleLockQuickStyles;
    public boolean styleLockTheme;
    public int styleSortMethod = 1;
    public boolean relyOnVml;
    public int tsdValue;
    public int ctsValue;
    public boolean removePersonalInfo;
    public boolean linkStyles;
    /**
     * Starts true, so form field shading is off until the document turns it on.
     */
    public boolean formShadingOff = true;
    public boolean printData;
    public boolean trackRevisions;
    public boolean trackFormattingOff;
    public boolean trackMoves;
    /**
     * Fonts in use are embedded by default, and punctuation is kerned.
     */
    public boolean embedSystemFonts = true;
    public boolean kernPunctuation = true;
    public int gridHorizontalSpacing;
    public int gridVerticalSpacing;
    public int gridHorizontalOrigin;
    public int gridVerticalOrigin;
    public int gridHorizontalShow;
    public int gridVerticalShow;
    public boolean gridMargin;
    /**
     * Page borders take in the header and footer unless the document turns this off.
     */
    public boolean pageBorderHeader = true;
    public boolean pageBorderFooter = true;
    public boolean pageBorderSnap;
    public final HyphenationSettings hyphenation = new HyphenationSettings();
    public final ViewSettings view = new ViewSettings();
    /**
     * Footnote and endnote properties by id.
     */
    public final TabSettings noteSettings = new TabSettings();
    public final ToggleSettings compatibility = new ToggleSettings();
    /**
     * The revision save ids (\rsid) the document lists.
     */
    public final java.util.ArrayList<Integer> rsids = new java.util.ArrayList<>();
    /**
     * Whether the font table embeds fonts, and whether one of them has its low flag bit set.
     */
    public boolean embeddedFontsPresent;
    /**
     * Whether changes are tracked while a document is read.
     */
    public boolean trackChanges;
    public final MailMergeSettings mailMerge = new MailMergeSettings();
    /**
     * The document's default formatting, as the math readers reach it.
     */
    public DocumentDefaults defaults;
    public boolean hasFlaggedEmbeddedFont;
    /**
     * The same switches, as some readers reach them.
     */
    public final ToggleSettings options = this.compatibility;
    /**
     * Taken from compatibility when these settings are built, so it is the same BitSet that
     * options and compatibility reach.
     */
    public final java.util.BitSet flags = this.compatibility.flags;
    public final ProtectionSettings protection = new ProtectionSettings();
    public final ReadOnlySettings readOnly = new ReadOnlySettings();
    /**
     * The math settings.
     */
    public final PageSettings math = new PageSettings();

    /**
     * Whether left and right margins swap on facing pages.
     */
    public final boolean mirrorMargins() {
        // Has no field of its own; it reports facingPages.
        return this.facingPages;
    }

    public final boolean isActive() {
        return this.active;
    }
}
