/*
 * One album item: a path read through a getter, plus a checked flag that starts false.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyAlbumDetailsItemBean {

    @Keep
    private String path;

    public boolean checked;

    public MyAlbumDetailsItemBean(String path) {
        this.path = path;
        this.checked = false;
    }

    public String getPath() {
        return path;
    }
}
