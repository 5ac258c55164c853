/*
 * Serves as a file hub screen: each time it resumes it clears the search box and starts four
 * background counting tasks for pictures, videos, documents and music through RxUtil, each task
 * receiving this fragment. initData empties a temporary folder under the app's external files
 * directory. Taps are routed by view id to other activities, and any choice is handed over through
 * a static field on the target activity, written just before the launch.
 */
package flc.ast.fragment;

import app.task.DocCountTask;
import app.task.MusicCountTask;
import app.task.PictureCountTask;
import app.task.VideoCountTask;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.R;
import flc.ast.activity.FileDocumentActivity;
import flc.ast.activity.FileMusicActivity;
import flc.ast.activity.FilePictureActivity;
import flc.ast.activity.ImgToPdfActivity;
import flc.ast.activity.SearchFileActivity;
import flc.ast.activity.SelMusicActivity;
import flc.ast.databinding.FragmentFileBinding;

import java.util.ArrayList;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class FileFragment extends BaseNoModelFragment<FragmentFileBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_file;
    }

    @Override
    public void initData() {
        // Only the contents of the myTemp folder are removed here, once per data initialisation
        // rather than on every resume.
        FileUtils.deleteAllInDir(FileUtils.getFileByPath(PathUtils.getExternalAppFilesPath() + "/myTemp"));
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarTranslate(mActivity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        mDataBinding.ivSearch.setOnClickListener(this);
        mDataBinding.llOne.setOnClickListener(this);
        mDataBinding.llTwo.setOnClickListener(this);
        mDataBinding.llThree.setOnClickListener(this);
        mDataBinding.llFour.setOnClickListener(this);
        mDataBinding.ivPicture.setOnClickListener(this);
        mDataBinding.ivVideo.setOnClickListener(this);
        mDataBinding.ivDocument.setOnClickListener(this);
        mDataBinding.ivMusic.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // Picture and video taps open the same activity and differ only in the static isVideo
            // flag written before startActivity.
            case R.id.ivPicture:
                FilePictureActivity.isVideo = false;
                startActivity(FilePictureActivity.class);
                break;
            case R.id.ivVideo:
                FilePictureActivity.isVideo = true;
                startActivity(FilePictureActivity.class);
                break;
            case R.id.ivMusic:
                startActivity(FileMusicActivity.class);
                break;
            case R.id.ivDocument:
                startActivity(FileDocumentActivity.class);
                break;
            case R.id.ivSearch:
                // The query is copied into a static field at tap time, because the text box itself
                // is cleared again in onResume.
                SearchFileActivity.keyText = mDataBinding.etSearch.getText().toString();
                startActivity(SearchFileActivity.class);
                break;
            // The three image-to-PDF entries pass 0, 1 and 2 respectively, while llTwo opens the
            // music selector instead.
            case R.id.llOne:
                gotoSelImgVideo(0);
                break;
            case R.id.llTwo:
                startActivity(SelMusicActivity.class);
                break;
            case R.id.llThree:
                gotoSelImgVideo(1);
                break;
            case R.id.llFour:
                gotoSelImgVideo(2);
                break;
        }
    }

    /**
     * The kind field is static, so it must be assigned before startActivity for the new activity
     * to see the value.
     */
    private void gotoSelImgVideo(int type) {
        ImgToPdfActivity.kind = type;
        startActivity(ImgToPdfActivity.class);
    }

    private void getDocNum() {
        // MIME types counted as documents
        ArrayList<String> typeList = new ArrayList<>();
        // With a single entry in the list, only PDF files are passed to the document count task.
        typeList.add("application/pdf");
        RxUtil.create(new DocCountTask(this, typeList));
    }

    private void getMusicNum() {
        RxUtil.create(new MusicCountTask(this));
    }

    private void getPictureNum() {
        RxUtil.create(new PictureCountTask(this));
    }

    private void getVideoNum() {
        RxUtil.create(new VideoCountTask(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The search box is reset and all four counts are rerun on every resume, not only on first
        // display.
        mDataBinding.etSearch.setText("");
        getPictureNum();
        getVideoNum();
        getDocNum();
        getMusicNum();
    }
}
