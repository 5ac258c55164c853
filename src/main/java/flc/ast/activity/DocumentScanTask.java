/*
 * Loads documents from the given file beans through MediaLoader and keeps those whose name
 * contains the keyword. Each match is wrapped as a MyFileBean with the PDF icon. The result list
 * then decides whether the activity shows its list or its empty view, and sets the activity's
 * have-data flag.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import flc.ast.R;
import flc.ast.bean.MyFileBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public final class DocumentScanTask implements RxUtil.Callback<List<MyFileBean>> {
public final FileDocumentActivity activity;
public final ArrayList beans;
public final String keyword;

public DocumentScanTask(FileDocumentActivity fileDocumentActivity, ArrayList fileBeans, String keyword1) {
this.activity = fileDocumentActivity;
this.beans = fileBeans;
this.keyword = keyword1;
}

public void doBackground(ObservableEmitter emitter) {
List<MyFileBean> list = new ArrayList<>();
List<MediaInfo> mediaInfos=MediaLoader.loadDoc(beans);
// A null or empty loader result gives an empty list, which accept turns into the empty-view state.
if (mediaInfos != null && mediaInfos.size() > 0) {
for (MediaInfo mediaInfo : mediaInfos) {
String name = keyword;
// A null or empty keyword keeps every document. Matching is case-sensitive: keyword "rep" keeps
// "report.pdf" but drops "Report.pdf".
if (!TextUtils.isEmpty(name) && !mediaInfo.getName().contains(name)) {
    continue;
}
list.add(new MyFileBean(mediaInfo.getPath(), R.drawable.ic_file_pdf, mediaInfo.getUri(), mediaInfo.getName(), mediaInfo.getSize()));
    }
}
emitter.onNext(list);
}

public void accept(List<MyFileBean> myFileBeans) {
// The adapter is filled only when there are matches; on an empty list the old adapter contents
// stay but the list is hidden.
if (myFileBeans.size() > 0) {
FileDocumentActivity.getFileAdapter(activity).setList(myFileBeans);
activity.mDataBinding.rvFile.setVisibility(View.VISIBLE);
activity.mDataBinding.tvEmpty.setVisibility(View.GONE);
FileDocumentActivity.setHaveData(activity, true);
} else {
activity.mDataBinding.rvFile.setVisibility(View.GONE);
activity.mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
FileDocumentActivity.setHaveData(activity, false);
    }
}
}
