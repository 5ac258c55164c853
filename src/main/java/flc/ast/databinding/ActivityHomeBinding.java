/*
 * Holds direct references to the main screen views: a FrameLayout container, a settings button,
 * the tab bar and three tab labels. Being abstract, it is only instantiated through a concrete
 * subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the main screen with its three tabs. The fields follow the ascending order of
 * the view ids and are final, each set once in the constructor.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    public final FrameLayout flContainer;
    public final ImageView ivSettings;
    public final LinearLayout llTab;
    public final TextView tvAlbum;
    public final TextView tvFile;
    public final TextView tvPlay;

    /**
     * The three tab TextViews share a type, so their order here must match every caller; the cast
     * selects the Object-taking super constructor.
     */
    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root, FrameLayout flContainer,
            ImageView ivSettings, LinearLayout llTab, TextView tvAlbum, TextView tvFile, TextView tvPlay) {
        // Zero local fields are observed by this layout.
        super((Object) bindingComponent, root, 0);
        this.flContainer = flContainer;
        this.ivSettings = ivSettings;
        this.llTab = llTab;
        this.tvAlbum = tvAlbum;
        this.tvFile = tvFile;
        this.tvPlay = tvPlay;
    }
}
