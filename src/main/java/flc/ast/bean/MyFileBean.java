package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * File entry; img holds a drawable resource id, not image data.
 */
public class MyFileBean {

    @Keep
    private int img;

    public boolean checked;

    public final String path;

    public final String displayName;

    public final String mimeType;

    /**
     * Size as passed by the caller; the unit is not checked here.
     */
    public final long size;

    /**
     * Argument order differs from field order: path comes first and img second.
     */
    public MyFileBean(String path, int img, String displayName, String mimeType, long size) {
        this.img = img;
        this.path = path;
        this.displayName = displayName;
        this.mimeType = mimeType;
        this.size = size;
        this.checked = false;
    }

    public int getImg() {
        return img;
    }
}
