package provider;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyClassBean;
import flc.ast.bean.MyCropBean;
import flc.ast.bean.MyFilterBean;
import flc.ast.bean.MySpeedBean;

import java.io.File;

/**
 * Binds one of several simple row kinds chosen by viewType. No adapter reference is needed,
 * because every value comes from the item itself.
 */
public final class MixedItemProvider extends BaseItemProvider {

    public final int viewType;

    public MixedItemProvider(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getItemViewType() {
        // Every branch returns 1, so the owning adapter sees the same item type whatever viewType
        // is.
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
        // viewType values 0 to 5 pick a layout. Any other value uses the default layout and the
        // MySpeedBean binding.
        switch (viewType) {
            default: return 2131558740;
case 0: return 2131558728;
case 1: return 2131558730;
case 2: return 2131558733;
case 3: return 2131558736;
case 4: return 2131558738;
case 5: return 2131558739;

        }
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        switch (viewType) {
            default:
                MySpeedBean bean6 = (MySpeedBean) item;
                helper.setText(2131363706, bean6.getName());
                // Both states set text colour and background, so a recycled row does not keep the
                // other state's look.
                if (bean6.selected) {
                    helper.setTextColor(2131363706, Color.WHITE);
                    helper.setBackgroundResource(2131363706, 2131231819);
                } else {
                    helper.setTextColor(2131363706, Color.parseColor("#34A755"));
                    helper.setBackgroundResource(2131363706, 2131231818);
                }
                break;
            case 0:
                MyCropBean bean0 = (MyCropBean) item;
                helper.setText(2131363594, bean0.getName());
                if (bean0.selected) {
                    helper.setTextColor(2131363594, Color.WHITE);
                    helper.setBackgroundResource(2131363594, 2131231819);
                } else {
                    helper.setTextColor(2131363594, Color.parseColor("#34A755"));
                    helper.setBackgroundResource(2131363594, 2131231818);
                }
                break;
            case 1:
                MyFilterBean bean1 = (MyFilterBean) item;
                helper.setText(2131363645, bean1.name);
                // color must be a string Color.parseColor accepts, such as "#RRGGBB". Anything
                // else throws IllegalArgumentException during bind.
                helper.setBackgroundColor(2131363644, Color.parseColor(bean1.color));
                if (bean1.selected) {
                    helper.getView(2131362360).setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the marker's space, so rows keep the same
                    // size whether selected or not.
                    helper.getView(2131362360).setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                String bean2 = (String) item;
                Glide.with(getContext()).load(bean2).into((ImageView) helper.getView(2131362365));
                break;
            case 3:
                MyClassBean bean3 = (MyClassBean) item;
                helper.setText(2131363661, bean3.getName());
                if (bean3.checked) {
                    helper.setBackgroundResource(2131363146, 2131231810);
                } else {
                    // Clearing to null undoes the checked highlight on a recycled row.
                    helper.getView(2131363146).setBackground(null);
                }
                break;
            case 4:
                File file4 = (File) item;
                // Cases 4 and 5 bind the same way and differ only in layout and view ids.
                Glide.with(getContext()).load(file4.getPath()).into((ImageView) helper.getView(2131362384));
                helper.setText(2131363693, file4.getName());
                break;
            case 5:
                File file5 = (File) item;
                Glide.with(getContext()).load(file5.getPath()).into((ImageView) helper.getView(2131362385));
                helper.setText(2131363694, file5.getName());
                break;
        }
    }
}
