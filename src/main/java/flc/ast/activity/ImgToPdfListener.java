/*
 * Serves ImgToPdfActivity in two roles. As the album adapter's SelectCallback, it adds or removes
 * a path in listSel, then refreshes the tip count and the strip. As the IPdfCreateListener for
 * PdfUtil.img2Pdf, it shows a loading dialog on start. On end it dismisses the dialog and either
 * opens PdfShowActivity with the new file or shows a failure toast.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.pdf.lib.model.IPdfCreateListener;

import provider.SelectCallback;
import flc.ast.R;
import flc.ast.databinding.ActivityImgToPdfBinding;

public final class ImgToPdfListener implements SelectCallback, IPdfCreateListener {
    public final ImgToPdfActivity activity;

    public ImgToPdfListener(ImgToPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnd(boolean success, String pdfPath) {
        activity.dismissDialog();

        if (success) {
            // PdfShowActivity gets the file through this static field, so the field must be set
            // before the start.
            PdfShowActivity.pdfPath = pdfPath;
            activity.startActivity(PdfShowActivity.class);
        } else {
            ToastUtils.showShort(R.string.img_to_pdf_failed);
        }
    }

    @Override
    public void onSelect(String path, boolean deselect) {
        if (deselect) {
            // Removes one matching entry; add does not check for duplicates.
            ImgToPdfActivity.getListSel(this.activity).remove(path);
        } else {
            ImgToPdfActivity.getListSel(this.activity).add(path);
        }

        ActivityImgToPdfBinding binding = (ActivityImgToPdfBinding) this.activity.mDataBinding;
        String format = this.activity.getString(ImgToPdfActivity.getTipText(activity));
        String count = ImgToPdfActivity.getListSel(this.activity).size() + "";
        binding.tvTip.setText(String.format(format, count));
        // The strip is reset from listSel after each change, so it keeps the tick order.
        ImgToPdfActivity.getImageAdapter(activity).setList(ImgToPdfActivity.getListSel(this.activity));
    }

    @Override
    public void onStart() {
        ImgToPdfActivity target = this.activity;
        String message = this.activity.getString(R.string.convert_loading);
        target.showDialog(message);
    }


}
