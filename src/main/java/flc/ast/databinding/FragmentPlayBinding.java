/*
 * Holds the views of the play screen's layout as public final fields, so screen code can reach
 * each one directly instead of looking it up. Whatever builds the binding passes every view to the
 * single constructor. That constructor hands ViewDataBinding the component and root with zero
 * observed fields, then stores each reference once. No variables or observable properties are
 * declared, so the class serves only as a view holder, and the abstract binding methods of
 * ViewDataBinding are left to subclasses.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the play tab. The fields follow the ascending order of the view ids and are
 * final, each set once in the constructor. The five tool buttons carry PlayFragment's names, in
 * alphabetical order over the ascending ids; their clicks open extract audio (tvImg2pdf), crop
 * (tvImportMp4Player), cut (tvPdf2ppt), filter (tvPpt2pdf) and speed (tvVideo2audio).
 */
public abstract class FragmentPlayBinding extends ViewDataBinding {
    public final EditText etSearch;
    public final ImageView ivCtr;
    public final ImageView ivRecord;
    public final ImageView ivSearch;
    public final LinearLayout llMenu;
    public final LinearLayout llEdit;
    public final RelativeLayout llClass;
    /**
     * llClass and llPlaylist are RelativeLayouts even though they share the ll prefix with the
     * LinearLayout fields, so casting either one to LinearLayout fails at run time.
     */
    public final RelativeLayout llPlaylist;
    public final StkRecycleView rvClass;
    public final StkRecycleView rvRecord;
    public final StkRecycleView rvVideo;
    public final TextView tvNoClass;
    public final TextView tvImg2pdf;
    public final TextView tvAdd;
    public final TextView tvClass;
    public final TextView tvDelete;
    public final TextView tvInfo;
    public final TextView tvRename;
    public final TextView tvShare;
    public final TextView tvImportLocal;
    public final TextView tvPlaylist;
    public final TextView tvNoRecord;
    public final TextView tvImportMp4Player;
    public final TextView tvPdf2ppt;
    public final TextView tvPpt2pdf;
    public final TextView tvNoVideo;
    public final TextView tvVideo2audio;

    /**
     * Arguments are positional and many share a type, so swapping two TextViews still compiles but
     * binds each field to the other view; callers must keep this exact order.
     */
    public FragmentPlayBinding(DataBindingComponent bindingComponent, View root, EditText etSearch, ImageView ivCtr,
            ImageView ivRecord, ImageView ivSearch, LinearLayout llMenu, LinearLayout llEdit, RelativeLayout llClass,
            RelativeLayout llPlaylist, StkRecycleView rvClass, StkRecycleView rvRecord, StkRecycleView rvVideo,
            TextView tvNoClass, TextView tvImg2pdf, TextView tvAdd, TextView tvClass, TextView tvDelete,
            TextView tvInfo, TextView tvRename, TextView tvShare, TextView tvImportLocal, TextView tvPlaylist,
            TextView tvNoRecord, TextView tvImportMp4Player, TextView tvPdf2ppt, TextView tvPpt2pdf, TextView tvNoVideo,
            TextView tvVideo2audio) {
        // Zero local fields are observed by this layout.
        super((Object) bindingComponent, root, 0);
        // Each view is stored as passed, with no null check, so a null argument leaves that field
        // null.
        this.etSearch = etSearch;
        this.ivCtr = ivCtr;
        this.ivRecord = ivRecord;
        this.ivSearch = ivSearch;
        this.llMenu = llMenu;
        this.llEdit = llEdit;
        this.llClass = llClass;
        this.llPlaylist = llPlaylist;
        this.rvClass = rvClass;
        this.rvRecord = rvRecord;
        this.rvVideo = rvVideo;
        this.tvNoClass = tvNoClass;
        this.tvImg2pdf = tvImg2pdf;
        this.tvAdd = tvAdd;
        this.tvClass = tvClass;
        this.tvDelete = tvDelete;
        this.tvInfo = tvInfo;
        this.tvRename = tvRename;
        this.tvShare = tvShare;
        this.tvImportLocal = tvImportLocal;
        this.tvPlaylist = tvPlaylist;
        this.tvNoRecord = tvNoRecord;
        this.tvImportMp4Player = tvImportMp4Player;
        this.tvPdf2ppt = tvPdf2ppt;
        this.tvPpt2pdf = tvPpt2pdf;
        this.tvNoVideo = tvNoVideo;
        this.tvVideo2audio = tvVideo2audio;
    }
}
