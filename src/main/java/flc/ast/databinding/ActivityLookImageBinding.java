/*
 * Abstract holder for an ImageViewTouch and a plain ImageView of an image viewer screen, each
 * stored once in a final field; subclasses supply the binding logic.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityLookImageBinding extends ViewDataBinding {
    public final ImageViewTouch imageTouch;
    public final ImageView imageView;

    public ActivityLookImageBinding(DataBindingComponent bindingComponent, View root, ImageViewTouch imageTouch,
            ImageView imageView) {
        // The trailing 0 tells ViewDataBinding this layout observes no fields.
        super((Object) bindingComponent, root, 0);
        this.imageTouch = imageTouch;
        this.imageView = imageView;
    }
}
