/*
 * Only the section box is fixed at construction; document and rightToLeft are public and stay null
 * and false until set.
 */
package render;

import app.render.DocumentSource;
import app.render.Parent;

/**
 * One section of a laid-out document, as handed out: its box, its document and its direction.
 */
public class SectionLayout {
    public final Parent section;
    public DocumentSource document;
    public boolean rightToLeft;

    public SectionLayout(Parent section) {
        this.section = section;
    }
}
