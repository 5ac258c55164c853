/*
 * Settings screen that shows two about rows, the app name and the version text, in a vertical list
 * with a back button.
 */
package flc.ast.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.more.about.DefAboutItemAdapter;
import com.stark.more.entity.AboutItem;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivitySettingsBinding;

import java.util.ArrayList;
import java.util.List;

import provider.MultiTypeItemProvider;

/**
 * Settings and about screen: the about rows of the stark "more" module, bound by the default
 * branch of MultiTypeItemProvider.
 */
public class SettingsActivity extends BaseAc<ActivitySettingsBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        // Kind 20 selects this screen's back action in ActivityClickListener.
        mDataBinding.ivSettingsBack.setOnClickListener(new ActivityClickListener(this, 20));
        mDataBinding.rvSettings.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        DefAboutItemAdapter aboutAdapter = new DefAboutItemAdapter();
        // Registered before setList so the rows have a provider when they are bound.
        aboutAdapter.addItemProvider(new MultiTypeItemProvider(aboutAdapter, -1));
        mDataBinding.rvSettings.setAdapter(aboutAdapter);
        List<AboutItem> items = new ArrayList<>();
        // Each AboutItem gets only its title string; rows appear in list order.
        items.add(new AboutItem(getString(R.string.app_name)));
        items.add(new AboutItem(getString(R.string.about_version)));
        aboutAdapter.setList(items);
    }

    /**
     * Nothing to load; all rows are built in initView.
     */
    @Override
    public void initData() {
    }
}
