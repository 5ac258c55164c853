/*
 * Checks that running auto-fit on a text body over a one-section document leaves that section's
 * body empty afterwards, so the auto-fit step does not leave a text box behind in the document.
 */
package app.render;

import static org.junit.Assert.assertEquals;

import document.Host;
import org.junit.Test;

public class TextBodyTest {
    @Test
    public void autoFitLeavesNoScratchTextBoxInTheDocument() {
        Document document = new Document();
        Section section = new Section(document, 0);
        document.addSection(section, false);
        document.source = new DocumentSource() {
            public void dispose() {}
            public TemplateSource getTemplateSource() { return null; }
            public int getNodeType() { return 0; }
            public String getText() { return ""; }
            public boolean isDescendantOf(Node ancestor) { return false; }
            public boolean accept(visitors.NodeVisitor visitor) { return false; }
        };
        document.source.root = document;
        Host host = new Host();
        host.model = document;
        // The layout context reaches the document through its session's host, whose model is the
        // document built above; the renderer only needs to be non-null here.
        LayoutContext scene = new LayoutContext(null, 0, false);
        scene.session = new context.RenderContext();
        scene.session.host = host;
        scene.renderer = new Object();
        TextBody body = new TextBody(scene);
        body.shape = new ShapeModel();
        body.shape.textFrame = new TextFrame();

        body.updateAutoFit();

        // The section was empty before updateAutoFit, so a still-empty body means nothing added
        // during fitting stayed in it.
        assertEquals(true, section.isBodyEmpty());
    }
}
