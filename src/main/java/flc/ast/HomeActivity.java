/*
 * Hosts three fragments stacked in one container and switches between them by showing one and
 * hiding the rest, colouring the matching tab. A receiver that is not exported, registered in
 * initData and unregistered in onDestroy, hides or shows the tab bar. Clicks on the three tab
 * labels and the settings icon arrive through onClickCallback.
 */
package flc.ast;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import flc.ast.activity.SettingsActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.AlbumFragment;
import flc.ast.fragment.FileFragment;
import flc.ast.fragment.PlayFragment;

/**
 * Main screen: the Play, File and Album tabs. A fragment in edit mode sends "ACTION_MODE" with
 * IS_SHOW_TAB false to hide the tab bar, and true to show it again.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Index order matches tabs (0 Play, 1 File, 2 Album); selectTab walks both arrays with one
     * index, so they must keep the same length.
     */
    private final Fragment[] fragments = {new PlayFragment(), new FileFragment(), new AlbumFragment()};
    private TextView[] tabs;

    private final BroadcastReceiver modeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as true, so an ACTION_MODE broadcast without it shows the
            // bar.
            boolean show = intent.getBooleanExtra("IS_SHOW_TAB", true);
            mDataBinding.llTab.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        tabs = new TextView[]{mDataBinding.tvPlay, mDataBinding.tvFile, mDataBinding.tvAlbum};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        mDataBinding.ivSettings.setOnClickListener(this);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.flContainer, fragment);
        }
        transaction.commit();
        // Runs the add at once so the fragments exist before selectTab hides two of them.
        getFragmentManager().executePendingTransactions();
        selectTab(0);
    }

    @Override
    public void initData() {
        IntentFilter filter = new IntentFilter("ACTION_MODE");
        // From Android 13 a receiver flag is required; RECEIVER_NOT_EXPORTED keeps outside apps
        // from sending to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(modeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(modeReceiver, filter);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view == mDataBinding.ivSettings) {
            startActivity(SettingsActivity.class);
            return;
        }
        for (int i = 0; i < tabs.length; i++) {
            if (view == tabs[i]) {
                selectTab(i);
            }
        }
    }

    private void selectTab(int index) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            // Example: selectTab(1) shows FileFragment, hides the other two, and colours only
            // tvFile green while the rest turn grey.
            tabs[i].setTextColor(i == index ? Color.parseColor("#34A755") : Color.parseColor("#A6A6A6"));
        }
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData; unregistering a receiver that was never registered
        // throws IllegalArgumentException.
        unregisterReceiver(modeReceiver);
    }
}
