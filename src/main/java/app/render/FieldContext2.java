/*
 * Mutable holder for one field's parsed data, type and listener, built on an EffectBase tied to a
 * host.
 */
package app.render;

import core.Host;
import java.util.ArrayList;

public final class FieldContext2 extends EffectBase {

    public StyleHolder parent;
    public int type;
    public String value;

    public FieldListener listener;

    public String name;
    public ArrayList items;         
    public String format;                   
    public String instruction;

    public FieldContext2(Host host) {
        super(host);
    }
}
