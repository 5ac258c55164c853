/*
 * Shows the image at the static imgPath, loaded into imageTouch with Glide. Callers set imgPath
 * before starting this activity. An empty path leaves the view blank.
 */
package flc.ast.activity;

import android.text.TextUtils;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityLookImageBinding;

public class LookImageActivity extends BaseAc<ActivityLookImageBinding> {

    public static String imgPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_look_image;
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath))
            return;
        Glide.with(this).load(imgPath).into(mDataBinding.imageTouch);
    }

    @Override
    public void initView() {
        // A tap on imageView goes to ActivityClickListener with code 11.
        mDataBinding.imageView.setOnClickListener(new ActivityClickListener(this, 11));
    }

}
