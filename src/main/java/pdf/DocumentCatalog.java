/*
 * Writes the document's root catalog dictionary and then the objects it points to. writeContent
 * emits /Type, /Pages and whichever optional entries are set; when outline items exist it also
 * builds the outline tree and stores it in holder.outlineRoot, which writeChildren writes later,
 * so writeContent must run first. The page mode comes from the owning document's settings.
 */
package pdf;

import app.render.MultiTypeHolder;
import app.render.ObjectPool;
import app.render.PdfDocument;
import support.DocumentExtra;

public final class DocumentCatalog extends ObjectPool {
    public MultiTypeHolder holder;
    public ViewerPreferences viewerPreferences;
    public String language;
    public MetadataStream metadata;
    public FontObject acroForm;
    public PageTree pages;

    @Override
    public final void writeContent(DictionaryWriter dict) {
        dict.write("<<");
        dict.writeEntry("/Type", "/Catalog");
        // Pages is required: it is dereferenced with no null check.
        dict.writeEntry("/Pages", this.pages.reference());

        int show;
        CodeBlockFormat items;
        boolean hasOutlines;

        // The outline items live in the value of the holder's root, read as a CodeBlockFormat
        // list; an empty list means no /Outlines entry.
        items = (CodeBlockFormat) ((OutlineHolder) this.holder.root).value;
        hasOutlines = items.items.size() != 0;

        if (hasOutlines) {
            // Builds the outline node and records it on the holder; writeChildren relies on this
            // stored node.
            ObjectPool outlines = this.holder.buildTreeNode(items, true);
            this.holder.outlineRoot = outlines;
            dict.writeEntry("/Outlines", outlines.reference());
        }

        if (this.viewerPreferences != null) {
            dict.writeEntry("/ViewerPreferences", this.viewerPreferences.reference());
        }

        // pageMode values: 0 none, 1 outlines, 2 thumbnails, 3 full screen, 4 optional content, 5
        // attachments; any other value throws in the switch below.
        show = ((DocumentSettings) ((PdfDocument) this.owner).settings).pageMode;

        // Outline mode falls back to none when there are no outlines.
        if (show == 1 && ((CodeBlockFormat) ((OutlineHolder) this.holder.root).value).items.size() == 0) {
            show = 0;
        }

        // Mode 0 writes no /PageMode entry at all; e.g. pageMode 1 with an empty outline list
        // arrives here as 0 and nothing is written.
        if (show != 0) {
            String mode;

            switch (show) {
                case 0:
                    mode = "/UseNone";
                    break;
                case 1:
                    mode = "/UseOutlines";
                    break;
                case 2:
                    mode = "/UseThumbs";
                    break;
                case 3:
                    mode = "/FullScreen";
                    break;
                case 4:
                    mode = "/UseOC";
                    break;
                case 5:
                    mode = "/UseAttachments";
                    break;
                default:
                    throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: value");
            }

            dict.writeEntry("/PageMode", mode);
        }

        if (show == 3 && this.viewerPreferences != null) {
            if (this.viewerPreferences == null) {
                ViewerPreferences viewerPreferences = new ViewerPreferences((PdfDocument) this.owner);
                viewerPreferences.enabled = false;
                this.viewerPreferences = viewerPreferences;
            }

            this.viewerPreferences.getClass();
        }

        if (this.acroForm != null) {
            // getAcroForm returns the existing form here, since the field was just found non-null.
            dict.writeEntry("/AcroForm", this.getAcroForm().reference());
        }

        // Lang is written only when language has text, so null or empty leaves it out.
        if (Strings.hasText(this.language)) {
            dict.writeTextEntry("/Lang", this.language);
        }

        if (this.metadata != null) {
            dict.writeEntry("/Metadata", this.metadata.reference());
        }

        ((DocumentSettings) ((PdfDocument) this.owner).settings).getClass();
        ((DocumentSettings) ((PdfDocument) this.owner).settings).getClass();
        dict.write(">>");
    }

    @Override
    public final void writeChildren(ObjectWriter writer) {
        // Child objects are written in this order: viewer preferences, form, pages, outline root,
        // metadata.
        if (this.viewerPreferences != null) {
            this.viewerPreferences.writeObject(writer);
        }

        if (this.acroForm != null) {
            this.getAcroForm().writeObject(writer);
        }

        this.pages.writeObject(writer);

        if (((CodeBlockFormat) ((OutlineHolder) this.holder.root).value).items.size() != 0) {
            ((OutlineItem) this.holder.outlineRoot).writeObject(writer);
        }

        if (this.metadata != null) {
            this.metadata.writeObject(writer);
        }

        ((DocumentSettings) ((PdfDocument) this.owner).settings).getClass();
    }

    public final FontObject getAcroForm() {
        // Creates the form object on first use with kind 3, an empty OrderedMap and a
        // DocumentExtra for the owner, then keeps it for later calls.
        if (this.acroForm == null) {
            FontObject o = new FontObject((PdfDocument) this.owner, 3);
            o.source = new OrderedMap();
            o.extra = new DocumentExtra((PdfDocument) this.owner);
            this.acroForm = o;
        }

        return this.acroForm;
    }

    public DocumentCatalog(PdfDocument multi) {
        super(multi);
    }
}
