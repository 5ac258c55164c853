/*
 * Base type for the settings screen. It holds a back image, the settings list and a title text as
 * public final references, set once after ViewDataBinding is built with no observed fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the settings screen. The fields follow the ascending order of the view ids
 * and are final, each set once in the constructor.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
    public final ImageView ivSettingsBack;
    public final StkRecycleView rvSettings;
    public final TextView tvSettingsTitle;

    /**
     * ActivitySettingsBindingImpl passes these by position as back image, list and title. That
     * order differs from the index order in its VIEW_IDS.
     */
    public ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, ImageView ivSettingsBack,
            StkRecycleView rvSettings, TextView tvSettingsTitle) {
        // Zero local fields are observed by this layout.
        super((Object) bindingComponent, root, 0);
        this.ivSettingsBack = ivSettingsBack;
        this.rvSettings = rvSettings;
        this.tvSettingsTitle = tvSettingsTitle;
    }
}
