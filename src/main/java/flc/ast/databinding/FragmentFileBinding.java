/*
 * Base type for the file tab. It holds a container, a search field, a search image, eight
 * LinearLayouts and four count TextViews as public final references. ViewDataBinding is built
 * first with no observed fields, then each view is stored as given and never reassigned.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Base binding for the file tab. The fields follow the ascending order of the view ids and are
 * final, each set once in the constructor.
 */
public abstract class FragmentFileBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final EditText etSearch;
    public final ImageView ivSearch;
    public final LinearLayout ivDocument;
    public final LinearLayout llFour;
    public final LinearLayout llOne;
    public final LinearLayout llThree;
    public final LinearLayout llTwo;
    public final LinearLayout ivMusic;
    public final LinearLayout ivPicture;
    public final LinearLayout ivVideo;
    public final TextView tvDocNum;
    public final TextView tvMusicNum;
    public final TextView tvPicNum;
    public final TextView tvVideoNum;

    /**
     * ivDocument, ivMusic, ivPicture and ivVideo are declared as LinearLayout, and all eight
     * LinearLayouts are told apart only by position. The four TextViews from tvDocNum to
     * tvVideoNum work the same way, so swapped arguments compile but land in each other's fields.
     */
    public FragmentFileBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            EditText etSearch, ImageView ivSearch, LinearLayout ivDocument, LinearLayout llFour, LinearLayout llOne,
            LinearLayout llThree, LinearLayout llTwo, LinearLayout ivMusic, LinearLayout ivPicture,
            LinearLayout ivVideo, TextView tvDocNum, TextView tvMusicNum, TextView tvPicNum, TextView tvVideoNum) {
        // Zero local fields are observed by this layout.
        super((Object) bindingComponent, root, 0);
        // The fields stay null until here because the super call runs first. No argument is
        // checked, so a null view is stored as it is.
        this.container = container;
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.ivDocument = ivDocument;
        this.llFour = llFour;
        this.llOne = llOne;
        this.llThree = llThree;
        this.llTwo = llTwo;
        this.ivMusic = ivMusic;
        this.ivPicture = ivPicture;
        this.ivVideo = ivVideo;
        this.tvDocNum = tvDocNum;
        this.tvMusicNum = tvMusicNum;
        this.tvPicNum = tvPicNum;
        this.tvVideoNum = tvVideoNum;
    }
}
