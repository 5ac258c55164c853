// Stand-in for the stark video editor's VideoExtractAudioActivity (com.stark.ve, not in any registry):
// the extract-audio screen; shows the progress dialog and knows whether its caller wants a result.
package com.stark.ve.audio;

import android.os.Bundle;

import com.stark.ve.VeBaseActivity;

public class VideoExtractAudioActivity extends VeBaseActivity {
    /** Whether the screen was started for a result. */
    public boolean hasReqRet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasReqRet = getCallingActivity() != null;
    }
}
