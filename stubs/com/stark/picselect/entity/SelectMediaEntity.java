// Stand-in for the stark picker's SelectMediaEntity (com.stark.picselect, not in any registry): one
// picked picture or video.
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private final String path;

    public SelectMediaEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
