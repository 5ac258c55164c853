// Stand-in for Glide (com.bumptech.glide, an AAR that no registry here serves): the entry point of
// Glide.with(...).load(path).into(imageView).
package com.bumptech.glide;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }

    public static RequestManager with(Fragment fragment) {
        return new RequestManager(fragment.getActivity());
    }
}
