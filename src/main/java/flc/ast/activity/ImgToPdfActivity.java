/*
 * Lets the user tick images or videos from the device albums and hands them to a tool chosen by
 * the static kind. initData sets the title and tip for that kind, then asks for media access. Once
 * access is granted, ImgToPdfPermissionCallback calls loadData, and LoadAlbumCallback fills the
 * album list. Ticks in the album reach ImgToPdfListener.onSelect, which keeps listSel, the tip
 * count and the bottom strip in step. Tapping a strip item undoes a tick. The convert button
 * either builds a PDF from the strip (kind 0) or stores the one chosen path in the target
 * activity's static field and opens that activity.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.pdf.lib.model.PdfUtil;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AlbumDetailsAdapter;
import flc.ast.adapter.ImageAdapter;
import flc.ast.bean.MyAlbumDetailsBean;
import flc.ast.bean.MyAlbumDetailsItemBean;
import flc.ast.databinding.ActivityImgToPdfBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class ImgToPdfActivity extends BaseAc<ActivityImgToPdfBinding> {

    /**
     * Set by the caller before this activity starts: 0 is image to PDF, 1 is image format, and 2
     * to 7 are the video tools. It decides the title, the media type and the convert target.
     */
    public static int kind;

    /**
     * String resource id of the tip; it takes the selected count through String.format. It is
     * chosen in initData.
     */
    private int tipText;
    private boolean isVideo = false;

    /**
     * Selected paths in the order they were ticked. ImgToPdfListener edits this list through
     * getListSel, and the strip is rebuilt from it.
     */
    private List<String> listSel = new ArrayList<>();

    private AlbumDetailsAdapter detailsAdapter;
    private ImageAdapter imageAdapter;

    /**
     * These static accessors give the helper classes in this package access to private state.
     */
    public static AlbumDetailsAdapter getDetailsAdapter(ImgToPdfActivity activity) {
        return activity.detailsAdapter;
    }

    public static ImageAdapter getImageAdapter(ImgToPdfActivity activity) {
        return activity.imageAdapter;
    }

    public static boolean getIsVideo(ImgToPdfActivity activity) {
        return activity.isVideo;
    }

    public static List getListSel(ImgToPdfActivity activity) {
        return activity.listSel;
    }

    public static int getTipText(ImgToPdfActivity activity) {
        return activity.tipText;
    }

    public static void loadData(ImgToPdfActivity activity) {
        activity.getData();
    }

    /**
     * Uses the strip's data, which mirrors listSel. Between 1 and 20 images are accepted; 0 or 21
     * shows the count toast and stops.
     */
    private void startConv() {
        List<String> imgList = imageAdapter.getData();
        if (imgList.size() == 0 || imgList.size() > 20) {
            ToastUtils.showShort(R.string.select_count_tip);
            return;
        }

        // The same listener class shows the loading dialog when conversion starts and opens the
        // result when it ends.
        PdfUtil.img2Pdf(imgList, new ImgToPdfListener(this));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_img_to_pdf;
    }

    @Override
    public void initData() {
        // Kinds 2 to 7 share one title, one tip and video loading; they differ only in the target
        // chosen in onClickCallback.
        switch (kind) {
            case 0:
                mDataBinding.tvTitle.setText(R.string.title_img_to_pdf);
                tipText = R.string.tip_img_to_pdf;
                isVideo = false;
                break;
            case 1:
                mDataBinding.tvTitle.setText(R.string.title_image_format);
                tipText = R.string.tip_image_format;
                isVideo = false;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                mDataBinding.tvTitle.setText(R.string.title_choose_video);
                tipText = R.string.tip_choose_video;
                isVideo = true;
                break;
        }

        // Shows a count of 0 before anything is loaded.
        mDataBinding.tvTip.setText(String.format(getString(tipText), "0"));
        // Albums load only after this permission is granted.
        getPermission();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        // The back button is handled by ActivityClickListener with code 10.
        mDataBinding.ivBack.setOnClickListener(new ActivityClickListener(this, 10));
        mDataBinding.tvConv.setOnClickListener(this);

        mDataBinding.rvAlbum.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        detailsAdapter = new AlbumDetailsAdapter();
        mDataBinding.rvAlbum.setAdapter(detailsAdapter);
        // Album ticks come back through onSelect on this listener.
        detailsAdapter.callback = new ImgToPdfListener(this);
        detailsAdapter.selectable = true;

        mDataBinding.rvSelected.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        imageAdapter = new ImageAdapter();
        mDataBinding.rvSelected.setAdapter(imageAdapter);
        // Strip taps reach onItemClickCallback. Convert taps reach onClickCallback, because the
        // activity itself is the click listener.
        imageAdapter.setOnItemClickListener(this);
    }

    private void getData() {
        // RxUtil runs LoadAlbumCallback: doBackground loads the media, and accept shows the albums
        // or the empty view.
        RxUtil.create(new LoadAlbumCallback(this));
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.media_permission_desc))
                .callback(new ImgToPdfPermissionCallback(this))
                .request();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only taps on the strip are handled here; album ticks go through the listener set in
        // initView.
        if (adapter == imageAdapter) {
            // removing a picture from the bottom strip also unchecks it in the album list
            List<MyAlbumDetailsBean> list = detailsAdapter.getValidData();
            for (MyAlbumDetailsBean temp : list) {
                if (temp.items != null && temp.items.size() > 0) {
                    for (MyAlbumDetailsItemBean temp2 : temp.items) {
                        // Matching is by path, so every album item with that path is unticked.
                        if (temp2.getPath().equals(imageAdapter.getItem(position))) {
                            temp2.checked = false;
                        }
                    }
                }
            }
            // Refreshes the whole album list, since the positions of the unticked items are not
            // tracked.
            detailsAdapter.notifyDataSetChanged();
            // Removes the first equal path, then rebuilds the strip from listSel so the two stay
            // the same.
            listSel.remove(imageAdapter.getItem(position));
            imageAdapter.setList(listSel);
            mDataBinding.tvTip.setText(String.format(getString(tipText), imageAdapter.getData().size() + ""));
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvConv) {
            // PDF conversion does its own 1 to 20 count check in startConv.
            if (kind == 0) {
                startConv();
                return;
            }

            // Every other kind needs exactly one item; for example, two ticks show the count
            // toast.
            if (listSel.size() != 1) {
                ToastUtils.showShort(R.string.select_count_tip);
                return;
            }

            // Each target reads its input from a static field set just before startActivity.
            switch (kind) {
                case 1:
                    ConvImageActivity.imgPath = listSel.get(0);
                    startActivity(ConvImageActivity.class);
                    break;
                case 2:
                    ConvVideoActivity.videoPath = listSel.get(0);
                    startActivity(ConvVideoActivity.class);
                    break;
                case 3:
                    MusicExtractActivity.videoPath = listSel.get(0);
                    startActivity(MusicExtractActivity.class);
                    break;
                case 4:
                    VideoCutActivity.videoPath = listSel.get(0);
                    startActivity(VideoCutActivity.class);
                    break;
                case 5:
                    VideoFilterActivity.videoPath = listSel.get(0);
                    startActivity(VideoFilterActivity.class);
                    break;
                case 6:
                    VideoSpeedActivity.videoPath = listSel.get(0);
                    startActivity(VideoSpeedActivity.class);
                    break;
                case 7:
                    VideoCropActivity.videoPath = listSel.get(0);
                    startActivity(VideoCropActivity.class);
                    break;
            }
        }
    }
}
