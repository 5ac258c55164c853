package app.render;

import model.Host;
import pdf.DateFactory;

/**
 * Base of shapes and effects that belong to a host, of document parts made in a context, and of
 * tracked changes by an author at a time.
 */
public abstract class EffectBase {
    public final Host owner;
    public app.core.Host context;
    public DateFactory dateTime;
    public String author;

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

    public final app.core.Host getContext() {
        return this.context;
    }
}
