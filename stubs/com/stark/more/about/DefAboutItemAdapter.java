// Stand-in for the stark "more" module's DefAboutItemAdapter (com.stark.more, not in any registry): the
// list adapter of the about/settings rows; the screen that shows it adds the provider that binds them.
package com.stark.more.about;

import com.stark.more.entity.AboutItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class DefAboutItemAdapter extends StkProviderMultiAdapter<AboutItem> {
    public DefAboutItemAdapter() {
    }

    /** The number of about rows, without any spacer row. */
    public int getRealDataCount() {
        return getData().size();
    }
}
