/*
 * File entry holding a path, uri, name, size and an int img, all fixed at construction, plus a
 * checked flag that starts false.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyFileBean {

    @Keep
    private int img;

    public boolean checked;

    public final String path;

    public final String uri;

    public final String name;

    public final long size;

    /**
     * The parameter order is path, img, uri, name, size, which differs from the field order;
     * callers must follow the parameters.
     */
    public MyFileBean(String path, int img, String uri, String name, long size) {
        this.img = img;
        this.path = path;
        this.uri = uri;
        this.name = name;
        this.size = size;
        this.checked = false;
    }

    public int getImg() {
        return img;
    }
}
