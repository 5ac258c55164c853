/*
 * Groups item beans under a date string. The list reference is stored as given, so changes made
 * through either reference are shared.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import java.util.List;

public class MyAlbumDetailsBean {

    @Keep
    private String date;

    public final List<MyAlbumDetailsItemBean> items;

    public MyAlbumDetailsBean(String date, List<MyAlbumDetailsItemBean> items) {
        this.date = date;
        this.items = items;
    }

    public String getDate() {
        return date;
    }
}
