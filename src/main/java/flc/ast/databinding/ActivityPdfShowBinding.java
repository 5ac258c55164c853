/*
 * Abstract holder for two image views and a list view of a PDF display screen, each passed once
 * and kept in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPdfShowBinding extends ViewDataBinding {
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final StkRecycleView recycleView;

    public ActivityPdfShowBinding(DataBindingComponent bindingComponent, View root, ImageView leftImage,
            ImageView rightImage, StkRecycleView recycleView) {
        // The 0 passed to ViewDataBinding means no observable fields are tracked for this layout.
        super((Object) bindingComponent, root, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.recycleView = recycleView;
    }
}
