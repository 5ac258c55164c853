// Stand-in for Glide's RequestManager (com.bumptech.glide, an AAR that no registry here serves): starts
// a load for one context.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    private final Context mContext;

    RequestManager(Context context) {
        mContext = context;
    }

    /**
     * Glide's load(String) gives a RequestBuilder<Drawable>; this one is not generic.
     */
    public RequestBuilder load(String path) {
        return new RequestBuilder(mContext, path);
    }
}
