/*
 * Converts one image into PNG, JPEG or WEBP; the source path is passed in through the static
 * imgPath. initData shows a Glide preview and decodes the file into a Bitmap, and the format chips
 * set format while highlighting only the tapped chip. The convert button starts ConvImageTask,
 * which reads the bitmap and format back through the static accessors.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityConvImageBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class ConvImageActivity extends BaseAc<ActivityConvImageBinding> {

    /**
     * Set by the caller before this activity starts; if it is empty, initData returns early and
     * both myBitmap and format stay null.
     */
    public static String imgPath = "";

    /**
     * Decoded source image; BitmapFactory.decodeFile returns null for a file it cannot decode.
     */
    private Bitmap myBitmap;
    /**
     * Output format; it is PNG after initData until a chip is tapped.
     */
    private CompressFormat format;

    @Override
    public int onCreate() {
        return R.layout.activity_conv_image;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivConvImageBack.setOnClickListener(new ActivityClickListener(this, 2));
        mDataBinding.tvBtnConvert.setOnClickListener(this);
        mDataBinding.clPng.setOnClickListener(this);
        mDataBinding.clJpeg.setOnClickListener(this);
        mDataBinding.clJpg.setOnClickListener(this);
        mDataBinding.clWep.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)) return;
        Glide.with(this).load(imgPath).into(mDataBinding.ivConvImagePreview);
        // isSpace also catches a path made only of whitespace, which passed the isEmpty check
        // above; such a path yields a null bitmap.
        myBitmap = com.blankj.utilcode.util.StringUtils.isSpace(imgPath) ? null : BitmapFactory.decodeFile(imgPath);
        format = CompressFormat.PNG;
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        switch (id) {
            // The jpg and jpeg chips both map to CompressFormat.JPEG, because Bitmap has one JPEG
            // encoder.
            case R.id.clJpg:
                clearView();
                mDataBinding.clJpg.setBackgroundResource(R.drawable.shape_gradient1_r10);
                mDataBinding.clJpg.setTextColor(Color.WHITE);
                format = CompressFormat.JPEG;
                break;
            case R.id.clJpeg:
                clearView();
                mDataBinding.clJpeg.setBackgroundResource(R.drawable.shape_gradient1_r10);
                mDataBinding.clJpeg.setTextColor(Color.WHITE);
                format = CompressFormat.JPEG;
                break;
            case R.id.clPng:
                clearView();
                mDataBinding.clPng.setBackgroundResource(R.drawable.shape_gradient1_r10);
                mDataBinding.clPng.setTextColor(Color.WHITE);
                format = CompressFormat.PNG;
                break;
            case R.id.clWep:
                clearView();
                mDataBinding.clWep.setBackgroundResource(R.drawable.shape_gradient1_r10);
                mDataBinding.clWep.setTextColor(Color.WHITE);
                format = CompressFormat.WEBP;
                break;
            case R.id.tvBtnConvert:
                startConv();
                break;
        }
    }

    /**
     * Resets all four chips to the unselected background and green text, so after a tap only the
     * tapped chip looks selected.
     */
    private void clearView() {
        mDataBinding.clPng.setBackgroundResource(R.drawable.shape_gradient_r10);
        mDataBinding.clJpeg.setBackgroundResource(R.drawable.shape_gradient_r10);
        mDataBinding.clJpg.setBackgroundResource(R.drawable.shape_gradient_r10);
        mDataBinding.clWep.setBackgroundResource(R.drawable.shape_gradient_r10);
        mDataBinding.clPng.setTextColor(Color.parseColor("#34A755"));
        mDataBinding.clJpeg.setTextColor(Color.parseColor("#34A755"));
        mDataBinding.clJpg.setTextColor(Color.parseColor("#34A755"));
        mDataBinding.clWep.setTextColor(Color.parseColor("#34A755"));
    }

    private void startConv() {
        // The loading dialog is shown before ConvImageTask is handed to RxUtil with this activity.
        showDialog(getString(R.string.convert_loading));
        RxUtil.create(new ConvImageTask(this));
    }

    // Accessors used by the conversion task.
    public static CompressFormat getFormat(ConvImageActivity activity) {
        return activity.format;
    }

    /**
     * Returns null if initData returned early or decoding failed.
     */
    public static Bitmap getMyBitmap(ConvImageActivity activity) {
        return activity.myBitmap;
    }
}
