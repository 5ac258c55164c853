package pdf;

import app.render.ObjectPool;
import app.render.PdfDocument;

/**
 * The viewer preferences dictionary of a document; when enabled, the viewer shows the document
 * title in its window.
 */
public final class ViewerPreferences extends ObjectPool {
    public boolean enabled = true;

    public ViewerPreferences(PdfDocument document) {
        super(document);
    }

    @Override
    public void writeContent(DictionaryWriter dict) {
        dict.write("<<");
        if (this.enabled) {
            dict.writeEntry("/DisplayDocTitle", "true");
        }
        dict.write(">>");
    }
}
