/*
 * Base for objects that hold text, whose string fields start empty rather than null and whose
 * visibility is on by default. The outer text puts the caption first when there is one, so the
 * caption "Fig. " and the text "1" give "Fig. 1".
 */
package app.render;

/**
 * A document object that holds text, with a title, caption and name and a visibility; context is
 * the document context it belongs to. Not the Markdown TextNodeBase.
 */
public abstract class TextNodeBase2 {
    public Object context;
    public String title = "";
    public String caption = "";
    public String name = "";
    public String text = "";
    public boolean visible = true;

    public String getTitle() {
        return this.title;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isReadable() {
        return true;
    }

    /**
     * Whether there is text to show: the object is visible and its text is not empty.
     */
    public boolean isVisibleText() {
        // A hidden object with text and a visible object with empty text both report false.
        return this.visible && !this.text.isEmpty();
    }

    public String getInnerText() {
        return this.text;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    /**
     * The text with the caption before it, when there is one.
     */
    public String getOuterText() {
        return this.caption.isEmpty() ? this.text : this.caption + this.text;
    }

    public void setName(String name) {
        this.name = name;
    }
}
