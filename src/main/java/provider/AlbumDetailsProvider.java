/*
 * Binds one dated group of album items: the row shows part of the group's date and hosts a nested
 * three-column grid with its own AlbumDetailsItemAdapter, created again on every bind. The outer
 * AlbumDetailsAdapter passed to the constructor supplies the selectable flag that the nested
 * adapter copies.
 */
package provider;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.adapter.AlbumDetailsAdapter;
import flc.ast.adapter.AlbumDetailsItemAdapter;
import flc.ast.bean.MyAlbumDetailsBean;

import listener.ItemClickHandler;

import stark.common.basic.view.container.StkRecycleView;

public final class AlbumDetailsProvider extends BaseItemProvider {

    public final AlbumDetailsAdapter albumDetailsAdapter;

    public AlbumDetailsProvider(AlbumDetailsAdapter albumDetailsAdapter) {
        this.albumDetailsAdapter = albumDetailsAdapter;
    }

    @Override
    public final int getItemViewType() {
        return 1;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_album_details;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object o) {
        MyAlbumDetailsBean bean = (MyAlbumDetailsBean) o;
        // The date must have text after its first 年, or indexing [1] fails. With two or more 年,
        // only the text between the first two is shown.
        baseViewHolder.setText(R.id.tvDetailsDate, bean.getDate().split("年")[1]);
        
        RecyclerView recyclerView = (StkRecycleView) baseViewHolder.getView(R.id.rvDetailsItem);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        AlbumDetailsItemAdapter detailsItemAdapter = new AlbumDetailsItemAdapter();
        recyclerView.setAdapter(detailsItemAdapter);
        detailsItemAdapter.setOnItemClickListener(new ItemClickHandler(this, detailsItemAdapter, 4, false));
        // The flag is copied at bind time, so a later change to the outer flag reaches this grid
        // only after the row is bound again.
        detailsItemAdapter.selectable = albumDetailsAdapter.selectable;
        detailsItemAdapter.setList(bean.items);
    }
}
