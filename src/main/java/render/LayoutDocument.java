/*
 * Holds three body layouts in public fields that callers set; the getters only return those
 * fields, so each is null until assigned.
 */
package render;

/**
 * A laid-out document with the layouts of its main story and of its headers and footers.
 */
public class LayoutDocument extends app.render.LayoutDocument {
    public Body main;
    public Body header;
    public Body footer;

    public final Body getMain() {
        return this.main;
    }

    public final Body getHeader() {
        return this.header;
    }

    public final Body getFooter() {
        return this.footer;
    }
}
