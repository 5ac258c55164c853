/*
 * Handles taps on one picture cell in a day group's grid, reading shared state from the provider's
 * outer adapter. In selection mode it reports the tap, flips the item's checked flag and redraws
 * that cell. Otherwise it hands the picture path to the viewer through a static field and starts
 * the viewer.
 */
package listener;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import flc.ast.activity.LookImageActivity;
import flc.ast.adapter.AlbumDetailsAdapter;
import flc.ast.adapter.AlbumDetailsItemAdapter;
import flc.ast.bean.MyAlbumDetailsItemBean;

import provider.AlbumDetailsProvider;

/**
 * Taps in a day group's grid. While the outer adapter is selectable a tap toggles the item and
 * reports it to the adapter's callback (true when it was checked, so it leaves the selection);
 * otherwise it opens the picture full screen.
 */
public final class ItemClickHandler implements OnItemClickListener {
    public final AlbumDetailsProvider provider;
    public final AlbumDetailsItemAdapter adapter;

    public ItemClickHandler(AlbumDetailsProvider provider, AlbumDetailsItemAdapter adapter, int kind, boolean flag) {
        this.provider = provider;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        MyAlbumDetailsItemBean item = adapter.getItem(position);
        AlbumDetailsAdapter detailsAdapter = provider.albumDetailsAdapter;
        if (detailsAdapter.selectable) {
            // Called before the flip, so the callback sees the item's old state.
            detailsAdapter.callback.onSelect(item.getPath(), item.checked);
            item.checked = !item.checked;
            // Redraws only this cell so its check mark follows the flag.
            adapter.notifyItemChanged(position);
            return;
        }
        // The path is passed through a static field and set before the activity is started.
        LookImageActivity.imgPath = item.getPath();
        view.getContext().startActivity(new Intent(view.getContext(), LookImageActivity.class));
    }
}
