/*
 * Binds eight kinds of list row, chosen by a viewType fixed at construction; getLayoutId and
 * convert switch on that same value. The branches cast the stored adapter to one specific class
 * (DefAboutItemAdapter, AlbumAdapter, AlbumDetailsItemAdapter, ClassAdapter, FileAdapter,
 * FolderAdapter, PdfAdapter, VideoAdapter) to read its flags and values. The provider must
 * therefore be given an adapter of the class its viewType expects, or the cast fails. Several
 * branches read the file system during binding, and the folder branch starts background counts
 * through the Callback classes.
 */
package provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.more.about.DefAboutItemAdapter;
import com.stark.more.entity.AboutItem;

import flc.ast.R;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.AlbumDetailsItemAdapter;
import flc.ast.adapter.ClassAdapter;
import flc.ast.adapter.FileAdapter;
import flc.ast.adapter.FolderAdapter;
import flc.ast.adapter.PdfAdapter;
import flc.ast.adapter.VideoAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyAlbumDetailsItemBean;
import flc.ast.bean.MyClassBean;
import flc.ast.bean.MyFileBean;
import flc.ast.bean.MyVideoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public final class MultiTypeItemProvider extends BaseItemProvider {

    /**
     * Values 0 to 6 select a row kind; any other value selects the about row.
     */
    public final int viewType;
    /**
     * The owning adapter, read during binding for selection flags, paths and counts. Its concrete
     * class must match viewType.
     */
    public final StkProviderMultiAdapter multiAdapter;

    public MultiTypeItemProvider(StkProviderMultiAdapter multiAdapter, int viewType) {
        this.viewType = viewType;
        this.multiAdapter = multiAdapter;
    }

    @Override
    public final int getItemViewType() {
        // All values map to item type 1, so viewType affects only the layout and the binding
        // branch.
        switch (viewType) {
            default: return 1;
case 0: return 1;
case 1: return 1;
case 2: return 1;
case 3: return 1;
case 4: return 1;
case 5: return 1;
case 6: return 1;
        }
    }

    @Override
    public final int getLayoutId() {
        switch (viewType) {
            default: return R.layout.item_about;
case 0: return R.layout.item_album;
case 1: return R.layout.item_album_details_item;
case 2: return R.layout.item_class;
case 3: return R.layout.item_file;
case 4: return R.layout.item_folder;
case 5: return R.layout.item_pdf;
case 6: return R.layout.item_video;

        }
    }

    /**
     * 接口作用：这里相当于ViewHolder层，用于UI的取值或赋予
     * 参数一：ViewHolder持有者，可设置或获取UI
     * 参数二：目标Item对象
     */
    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        switch (viewType) {
            default:
                AboutItem about = (AboutItem) item;
                helper.setText(R.id.tvAboutTitle, about.getTitle());

                //如果当前位置不是最后一个，才显示下划线，最后一个不用显示下划线
                helper.setVisible(R.id.vAboutDivider, helper.getAdapterPosition() != ((DefAboutItemAdapter) multiAdapter).getRealDataCount() - 1);
                break;
            case 0:
                MyAlbumBean bean0 = (MyAlbumBean) item;
                helper.setText(R.id.tvAlbumName, bean0.getName());
                // The album folder is the adapter's dirPath joined with the album name. The first
                // listed file becomes the cover and the list size becomes the count, e.g. four
                // files give the count "4".
                String path0 = ((AlbumAdapter) multiAdapter).dirPath + "/" + bean0.getName();
                List<File> fileList0 = FileUtils.listFilesInDir(path0);
                if (fileList0.size() > 0) {
                    helper.getView(R.id.ivAlbumCover).setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(fileList0.get(0).getPath()).into((ImageView) helper.getView(R.id.ivAlbumCover));
                    helper.setText(R.id.tvAlbumCount, (String.format(getContext().getString(R.string.item_count), fileList0.size() + "")));
                } else {
                    // An empty folder hides the cover and shows a count of "0".
                    helper.getView(R.id.ivAlbumCover).setVisibility(View.GONE);
                    helper.setText(R.id.tvAlbumCount, (String.format(getContext().getString(R.string.item_count), "0")));
                }

                // A checked album shows item_selected on a checked background. Otherwise the label
                // is item_open when the adapter is editable and item_select when it is not.
                if (bean0.checked) {
                    helper.setText(R.id.ivEdit, getContext().getString(R.string.item_selected));
                    helper.setBackgroundResource(R.id.clDetails, R.drawable.shape_row_checked);
                } else {
                    helper.setText(R.id.ivEdit, ((AlbumAdapter) multiAdapter).editable ? getContext().getString(R.string.item_open) : getContext().getString(R.string.item_select));
                    helper.setBackgroundResource(R.id.clDetails, R.drawable.shape_row_normal);
                }
                break;
            case 1:
                MyAlbumDetailsItemBean bean1 = (MyAlbumDetailsItemBean) item;
                // Glide loads the thumbnail from the path whether the file is an image or not.
                Glide.with(getContext()).load(bean1.getPath()).into((ImageView) helper.getView(R.id.ivDetailsItemImg));
                // The duration label appears only when ImageUtils.isImage(path) is false. That duration is read
                // from the file during bind, once per such row.
                if (ImageUtils.isImage(bean1.getPath())) {
                    helper.getView(R.id.tvDetailsDuration).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tvDetailsDuration).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvDetailsDuration, TimeUtil.getMmss(MediaUtil.getDuration(bean1.getPath())));
                }

                // AlbumDetailsProvider copies selectable from the outer AlbumDetailsAdapter. When
                // it is false, the check icon is hidden whatever bean1.checked holds.
                if (((AlbumDetailsItemAdapter) multiAdapter).selectable) {
                    helper.getView(R.id.ivDetailsItemCheck).setVisibility(View.VISIBLE);
                    if (bean1.checked) {
                        helper.setImageResource(R.id.ivDetailsItemCheck, R.drawable.ic_check_on);
                    } else {
                        helper.setImageResource(R.id.ivDetailsItemCheck, R.drawable.ic_check_off);
                    }
                } else {
                    helper.getView(R.id.ivDetailsItemCheck).setVisibility(View.GONE);
                }
                break;
            case 2:
                MyClassBean bean2 = (MyClassBean) item;
                helper.setText(R.id.tvClassName, bean2.getName());
                // The class folder is PathUtils.getExternalAppFilesPath() plus "/myClass/" plus the class name. The count is
                // the size of the list FileUtils.listFilesInDir returns for that path.
                String path2 = PathUtils.getExternalAppFilesPath() + "/myClass" + "/" + bean2.getName();
                List<File> fileList2 = FileUtils.listFilesInDir(path2);
                // The count uses the video_count string, where album rows use item_count.
                helper.setText(R.id.tvClassCount, String.format(getContext().getString(R.string.video_count), fileList2.size() + ""));
                // In selectable mode the label and background follow checked. Otherwise checked is
                // ignored, the background is normal and the label depends on editable.
                if (((ClassAdapter) multiAdapter).selectable) {
                    if (bean2.checked) {
                        helper.setText(R.id.tvClassLabel, getContext().getString(R.string.item_selected));
                        helper.setBackgroundResource(R.id.llClassItem, R.drawable.shape_row_checked);
                    } else {
                        helper.setText(R.id.tvClassLabel, getContext().getString(R.string.item_select));
                        helper.setBackgroundResource(R.id.llClassItem, R.drawable.shape_row_normal);
                    }
                } else {
                    helper.setText(R.id.tvClassLabel, ((ClassAdapter) multiAdapter).editable ? getContext().getString(R.string.item_open) : getContext().getString(R.string.item_select));
                    helper.setBackgroundResource(R.id.llClassItem, R.drawable.shape_row_normal);
                }
                break;
            case 3:
                MyFileBean bean3 = (MyFileBean) item;
                // getImg supplies a drawable resource id for the icon.
                helper.setImageResource(R.id.ivFileItemIcon, bean3.getImg());
                helper.setText(R.id.tvFileItemTitle, bean3.name);
                // The description is the last-modified time as yyyy-MM-dd, two spaces, then the
                // size with one decimal, e.g. 1536 bytes gives "1.5KB".
                helper.setText(R.id.tvFileItemDesc, TimeUtils.millis2String(FileUtils.getFileLastModified(bean3.path), "yyyy-MM-dd") + "  " + ConvertUtils.byte2FitMemorySize(bean3.size, 1));

                if (((FileAdapter) multiAdapter).selectable) {
                    if (bean3.checked) {
                        helper.setText(R.id.item_file_right_iv, getContext().getString(R.string.item_selected));
                        helper.setBackgroundResource(R.id.ll_title, R.drawable.shape_row_checked);
                    } else {
                        helper.setText(R.id.item_file_right_iv, getContext().getString(R.string.item_select));
                        helper.setBackgroundResource(R.id.ll_title, R.drawable.shape_row_normal);
                    }
                } else {
                    // Outside selectable mode, every file row shows item_open.
                    helper.setText(R.id.item_file_right_iv, getContext().getString(R.string.item_open));
                    helper.setBackgroundResource(R.id.ll_title, R.drawable.shape_row_normal);
                }
                break;
            case 4:
                String bean4 = (String) item;
                helper.setText(R.id.tvFolderName, bean4);
                TextView tvNum4 = (TextView) helper.getView(R.id.tvFolderNum);
                // The folder name is matched against localized strings, so the counts follow the
                // app's language. A name that matches none of the four leaves the count text as it
                // was.
                if (bean4.equals(getContext().getString(R.string.folder_photo))) {
                    // Each match starts a new background count on every bind, and the callback
                    // writes the result into tvNum4 when it arrives.
                    RxUtil.create(new FolderImageCountCallback((FolderAdapter) multiAdapter, tvNum4));
                } else if (bean4.equals(getContext().getString(R.string.folder_video))) {
                    RxUtil.create(new FolderVideoCountCallback((FolderAdapter) multiAdapter, tvNum4));
                } else if (bean4.equals(getContext().getString(R.string.docs))) {
                    // The document count is limited to the single MIME type application/pdf.
                    ArrayList<String> mimeTypes = new ArrayList<>();
                    mimeTypes.add("application/pdf");
                    RxUtil.create(new PdfCountCallback((FolderAdapter) multiAdapter, mimeTypes, tvNum4));
                } else if (bean4.equals(getContext().getString(R.string.folder_music))) {
                    RxUtil.create(new AudioCountCallback((FolderAdapter) multiAdapter, tvNum4));
                }
                break;
            case 5:
                String bean5 = (String) item;
                // Glide loads each String item as the page image.
                Glide.with(getContext()).load(bean5).into((ImageView) helper.getView(R.id.ivPdfItemPage));
                // Evaluated left to right, the position plus one is added as a number before the
                // string joins, so position 0 with selectedPosition 5 shows "1/5".
                helper.setText(R.id.tvPdfItemPage,  helper.getAdapterPosition() + 1 + "/" + ((PdfAdapter) multiAdapter).selectedPosition);
                break;
            case 6:
                MyVideoBean bean6 = (MyVideoBean) item;
                // The thumbnail is loaded by Glide from the video file path itself.
                Glide.with(getContext()).load(bean6.path).into((ImageView) helper.getView(R.id.ivVideoItemThumb));
                helper.setText(R.id.tvVideoItemName, bean6.getName());
                helper.setText(R.id.tvVideoItemDate, TimeUtils.millis2String(FileUtils.getFileLastModified(bean6.path), "yyyy-MM-dd"));
                // The info line is the formatted duration, three spaces, then FileUtils.getSize's
                // text for the file; both read the file during binding.
                helper.setText(R.id.tvVideoItemInfo, TimeUtil.getMmss(MediaUtil.getDuration(bean6.path)) + "   " + FileUtils.getSize(bean6.path));
                // Unlike the album and class rows, a video row outside selectable mode always
                // shows item_select with a normal background.
                if (((VideoAdapter) multiAdapter).selectable) {
                    if (bean6.checked) {
                        helper.setText(R.id.ivSelect, getContext().getString(R.string.item_selected));
                        helper.setBackgroundResource(R.id.ivPlay, R.drawable.shape_row_checked);
                    } else {
                        helper.setText(R.id.ivSelect, getContext().getString(R.string.item_select));
                        helper.setBackgroundResource(R.id.ivPlay, R.drawable.shape_row_normal);
                    }
                } else {
                    helper.setText(R.id.ivSelect, getContext().getString(R.string.item_select));
                    helper.setBackgroundResource(R.id.ivPlay, R.drawable.shape_row_normal);
                }
                break;
        }
    }
}
