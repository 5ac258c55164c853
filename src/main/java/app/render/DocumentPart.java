/*
 * Document part on EffectBase that owns a content container and builds its PartFactory from the
 * context's source the first time the factory is asked for.
 */
package app.render;

import app.core.Host;

public class DocumentPart extends EffectBase {
	public PartFactory factory;
	public MeasuredShape chart;
	public String ref;
	public int index;
	public String comment;
	public String tag;
	public String kind;
	public final Container content = new Container();

	/**
	 * Created on first call only, so every later call returns the same factory.
	 */
	public final PartFactory getFactory() {
		if (this.factory == null)
			this.factory = new PartFactory(getContext().getSource());
		return this.factory;
	}

	public final Container getContent() {
		return this.content;
	}

	public DocumentPart(Host host) {
		super(host);
	}
}
