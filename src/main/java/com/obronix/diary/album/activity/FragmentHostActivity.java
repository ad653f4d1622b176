package com.obronix.diary.album.activity;

import androidx.fragment.app.FragmentManager;

import com.obronix.diary.album.base.BaseActivity;

import hduawoi.vbwir.bhwoqp.R;

/**
 * Shows one fragment that no tab of MainActivity shows; the starting intent names its class.
 */
public class FragmentHostActivity extends BaseActivity {
    /**
     * Extra holding the fully qualified class name of the fragment to show.
     */
    public static final String EXTRA_FRAGMENT = "fragment";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    protected void initView() {
        FragmentManager manager = getSupportFragmentManager();
        // After a recreation the manager has restored the fragment itself.
        if (manager.findFragmentById(R.id.fragmentFrame) == null) {
            // The factory creates the fragment by reflection, so the named class needs a public
            // no-argument constructor.
            manager.beginTransaction().add(R.id.fragmentFrame, manager.getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(EXTRA_FRAGMENT))).commit();
        }
    }
}
