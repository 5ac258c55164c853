/*
 * Binds six simple row kinds for a multi-type list, chosen by the viewType fixed in the
 * constructor: speed, crop and filter chips, an image, a class entry in the move layout, and two
 * file layouts. getLayoutId and convert switch on the same value, so the layout and the binding
 * branch always match. The item passed to convert must be of the type that branch casts to. Any
 * viewType outside 0 to 5 falls to the speed layout and binding.
 */
package provider;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.bean.MyClassBean;
import flc.ast.bean.MyCropBean;
import flc.ast.bean.MyFilterBean;
import flc.ast.bean.MySpeedBean;

import java.io.File;

public final class MixedItemProvider extends BaseItemProvider {

    public final int viewType;

    public MixedItemProvider(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getItemViewType() {
        // Every viewType yields item type 1, so the value changes only the layout and binding, not
        // the type under which the provider is registered.
        switch (viewType) {
            default: return 1;
case 0: return 1;
case 1: return 1;
case 2: return 1;
case 3: return 1;
case 4: return 1;
case 5: return 1;
        }
    }

    @Override
    public final int getLayoutId() {
        switch (viewType) {
            default: return R.layout.item_speed;
case 0: return R.layout.item_crop;
case 1: return R.layout.item_filter;
case 2: return R.layout.item_image;
case 3: return R.layout.item_move;
case 4: return R.layout.item_record1;
case 5: return R.layout.item_record2;

        }
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        switch (viewType) {
            default:
                MySpeedBean bean6 = (MySpeedBean) item;
                helper.setText(R.id.tvSpeedItem, bean6.getName());
                // Both branches set the text color and the background because row views are
                // reused. Setting only the selected state would leave a chip looking selected
                // after recycling.
                if (bean6.selected) {
                    helper.setTextColor(R.id.tvSpeedItem, Color.WHITE);
                    helper.setBackgroundResource(R.id.tvSpeedItem, R.drawable.shape_chip_selected);
                } else {
                    helper.setTextColor(R.id.tvSpeedItem, Color.parseColor("#34A755"));
                    helper.setBackgroundResource(R.id.tvSpeedItem, R.drawable.shape_chip_normal);
                }
                break;
            case 0:
                MyCropBean bean0 = (MyCropBean) item;
                helper.setText(R.id.tvCropItem, bean0.getName());
                if (bean0.selected) {
                    helper.setTextColor(R.id.tvCropItem, Color.WHITE);
                    helper.setBackgroundResource(R.id.tvCropItem, R.drawable.shape_chip_selected);
                } else {
                    helper.setTextColor(R.id.tvCropItem, Color.parseColor("#34A755"));
                    helper.setBackgroundResource(R.id.tvCropItem, R.drawable.shape_chip_normal);
                }
                break;
            case 1:
                MyFilterBean bean1 = (MyFilterBean) item;
                helper.setText(R.id.tvFilterName, bean1.name);
                // Color.parseColor throws IllegalArgumentException when the bean's color string is
                // not a valid color.
                helper.setBackgroundColor(R.id.vFilterColor, Color.parseColor(bean1.color));
                // INVISIBLE rather than GONE keeps the marker's space, so the row does not change
                // size when the selection moves.
                if (bean1.selected) {
                    helper.getView(R.id.ivFilterSelected).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ivFilterSelected).setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                String bean2 = (String) item;
                Glide.with(getContext()).load(bean2).into((ImageView) helper.getView(R.id.ivImageItem));
                break;
            case 3:
                MyClassBean bean3 = (MyClassBean) item;
                helper.setText(R.id.tvMoveName, bean3.getName());
                if (bean3.checked) {
                    helper.setBackgroundResource(R.id.llMoveItem, R.drawable.shape_move_checked);
                } else {
                    // Clearing the background removes the checked drawable that a reused view may
                    // still carry.
                    helper.getView(R.id.llMoveItem).setBackground(null);
                }
                break;
            case 4:
                File file4 = (File) item;
                // Both record layouts show the same data, a Glide thumbnail loaded from the file
                // path and the file name; they differ only in layout and view ids.
                Glide.with(getContext()).load(file4.getPath()).into((ImageView) helper.getView(R.id.ivRecord1Item));
                helper.setText(R.id.tvRecord1Name, file4.getName());
                break;
            case 5:
                File file5 = (File) item;
                Glide.with(getContext()).load(file5.getPath()).into((ImageView) helper.getView(R.id.ivRecord2Item));
                helper.setText(R.id.tvRecord2Name, file5.getName());
                break;
        }
    }
}
