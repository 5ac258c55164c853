package app.render;

import model.Host;
import pdf.DateFactory;

/**
 * Base of shapes and effects that belong to a host, of document parts made in a context, of
 * tracked changes by an author at a time, and of style and field holders that belong to a section.
 */
public abstract class EffectBase {
    public final Host owner;
    public app.core.Host context;
    public DateFactory dateTime;
    public String author;
    public core.Host section;

    public EffectBase(Host owner) {
        this.owner = owner;
    }

    public EffectBase(app.core.Host context) {
        this.owner = null;
        this.context = context;
    }

    public EffectBase(DateFactory dateTime, String author) {
        this.owner = null;
        this.dateTime = dateTime;
        this.author = author;
    }

    public EffectBase(core.Host section) {
        this.owner = null;
        this.section = section;
    }

    public final app.core.Host getContext() {
        return this.context;
    }

    public final core.Host getOwner() {
        return this.section;
    }
}
