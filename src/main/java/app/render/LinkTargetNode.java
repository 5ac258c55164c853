/*
 * Holds a link's url and title, both starting empty rather than null. getUrl and getSource return
 * the same url.
 */
package app.render;

/**
 * The target of a link, "(url "title")" (type 9).
 */
public final class LinkTargetNode extends InlineSpan {
    public String url = "";
    public String title = "";

    @Override
    public final byte getType() {
        return 9;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getSource() {
        return this.url;
    }

    public final String getTitle() {
        return this.title;
    }
}
