/*
 * The fields are public and stay unset until a caller fills them; getBody only returns the part
 * stored in body, which may be null.
 */
package render;

import app.render.Parent;

/**
 * The layout of a story's body: its sections, first the one laid out first, and the part its
 * boxes belong to.
 */
public abstract class Body extends app.render.Body {
    public Parent firstSection;
    public LazyList sections;
    public Part body;

    public final Part getBody() {
        return this.body;
    }
}
