/*
 * Album entry with a name read through a getter, a fixed path, and a checked flag that starts
 * false and is changed directly.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyAlbumBean {

    @Keep
    private String name;

    public boolean checked;

    public final String path;

    public MyAlbumBean(String name, String path) {
        this.name = name;
        this.path = path;
        this.checked = false;
    }

    public String getName() {
        return name;
    }
}
