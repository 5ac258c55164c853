/*
 * Shows a PDF as a vertical list of page images and can save it. initData converts the file named
 * by the static pdfPath with PdfUtil.pdf2Img, passing an ActivityCallbacks built with 4, and
 * helper callbacks reach the list through getPdfAdapter. Saving shows a progress dialog and hands
 * the work to RxUtil with a SavePdfCallback.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.pdf.lib.model.PdfUtil;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PdfAdapter;
import flc.ast.databinding.ActivityPdfShowBinding;

import stark.common.basic.utils.RxUtil;

public class PdfShowActivity extends BaseAc<ActivityPdfShowBinding> {

    /**
     * Static and set by whoever opens this screen; while it is empty, both conversion and saving
     * return at once.
     */
    public static String pdfPath = "";

    private PdfAdapter pdfAdapter;

    // Lets the helper callbacks reach the adapter
    public static PdfAdapter getPdfAdapter(PdfShowActivity activity) {
        return activity.pdfAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pdf_show;
    }

    @Override
    public void initView() {
        // The back image gets its own listener built with 15, while the right image reports to
        // this activity's onClickCallback.
        mDataBinding.leftImage.setOnClickListener(new ActivityClickListener(this,14));
        mDataBinding.rightImage.setOnClickListener(this);
        mDataBinding.recycleView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        pdfAdapter = new PdfAdapter();
        mDataBinding.recycleView.setAdapter(pdfAdapter);
        pdfAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(pdfPath))return;
        PdfUtil.pdf2Img(pdfPath, new ActivityCallbacks(this, 4));
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPdfShowSave) {
            if (TextUtils.isEmpty(pdfPath))return;
            savePdf();
        }
    }

    private void savePdf() {
        // The progress dialog opens before the background work is queued; closing it is left to
        // the SavePdfCallback path.
        showDialog(getString(R.string.pdf_save_ing));
        RxUtil.create(new SavePdfCallback(this));
    }
}
