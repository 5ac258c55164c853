// Stand-in for the stark "more" module's AboutItem (com.stark.more, not in any registry): one row of the
// about/settings list.
package com.stark.more.entity;

public class AboutItem {
    private final String title;

    public AboutItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
