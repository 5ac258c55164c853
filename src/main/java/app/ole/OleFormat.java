/*
 * Holds an embedded object's settings as plain fields read through getters, plus an attribute map
 * by id that falls back to shared defaults.
 */
package app.ole;

import app.render.OcxData;
import app.util.Storage;
import java.util.HashMap;

/**
 * The OLE object or ActiveX control behind a shape: its data, program id and, for a linked
 * object, the link source and how it updates. Attributes by id: 826 shown as an icon (Boolean),
 * 4117 field locked (Boolean), 4119 field code switch (Integer).
 */
public final class OleFormat {
    /**
     * Shared by every instance and filled once when the class loads; ids with no entry here have
     * no default.
     */
    private static final HashMap<Integer, Object> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put(826, Boolean.FALSE);
        DEFAULTS.put(4117, Boolean.FALSE);
        DEFAULTS.put(4119, 0);
    }

    public final HashMap<Integer, Object> attributes = new HashMap<>();
    public OcxData ocxData;
    public Storage oleData;
    public String progId;
    public boolean link;
    public boolean autoUpdate;
    public String sourceFullName;
    public String sourceItem;
    /**
     * 0 unknown, 1 bitmap, 2 enhanced metafile, 3 picture, ...; see OleNames.LINK_TYPES.
     */
    public int linkType;
    public String objectId;

    public OcxData getOcxData() {
        return this.ocxData;
    }

    public Storage getOleData() {
        return this.oleData;
    }

    public boolean isLink() {
        return this.link;
    }

    public String getProgId() {
        return this.progId;
    }

    public Object getAttribute(int id) {
        // A stored value wins even when it is null, because containsKey is tested rather than the
        // value; an id neither stored nor defaulted gives null. For example, 826 when not set
        // gives Boolean.FALSE.
        return this.attributes.containsKey(id) ? this.attributes.get(id) : DEFAULTS.get(id);
    }

    public String getSourceFullName() {
        return this.sourceFullName;
    }

    public String getSourceItem() {
        return this.sourceItem;
    }

    public boolean isAutoUpdate() {
        return this.autoUpdate;
    }

    public int getLinkType() {
        return this.linkType;
    }

    public ObjectKey getObjectKey() {
        // A new key is made on each call, wrapping objectId as it stands, null included.
        return new ObjectKey(this.objectId);
    }
}
