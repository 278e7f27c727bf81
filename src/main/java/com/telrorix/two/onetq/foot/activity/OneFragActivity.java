package com.telrorix.two.onetq.foot.activity;

import android.os.Message;
import android.view.View;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseActivity;
import com.telrorix.two.onetq.base.BaseFragment;
import com.telrorix.two.onetq.databinding.ActivityOneFragLayoutBinding;
import com.telrorix.two.onetq.foot.fragment.FragFootNewsItemList;

/**
 * Shows one fragment, named by EXTRA_KEY_FRAG_CLASS, with its own title bar whose left button
 * closes the screen. A Message under EXTRA_KEY_MSG goes to the fragment's onHandler once its view
 * exists; EXTRA_KEY_SEARCH is the request key of a FragFootNewsItemList.
 */
public class OneFragActivity extends BaseActivity<ActivityOneFragLayoutBinding> {
    public static final String EXTRA_KEY_FRAG_CLASS = "EXTRA_KEY_FRAG_CLASS";
    public static final String EXTRA_KEY_MSG = "EXTRA_KEY_MSG";
    public static final String EXTRA_KEY_SEARCH = "search";

    @Override
    public int getLayout() {
        return R.layout.activity_one_frag_layout;
    }

    @Override
    public void initView() {
        // The activity's own title is hidden because the fragment shows its own title bar, with a
        // back button that closes this screen.
        hideTitle();
        // The extra must name a BaseFragment subclass with a public no-argument constructor. If it
        // does not, newInstance fails and the exception is rethrown unchecked while the screen is
        // being built.
        Class<? extends BaseFragment> fClass = (Class<? extends BaseFragment>) getIntent().getSerializableExtra(EXTRA_KEY_FRAG_CLASS);
        final BaseFragment fragment;
        try {
            fragment = fClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        fragment.showTitle();
        fragment.setShowTitleBack(true);
        fragment.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The search key applies only to a FragFootNewsItemList. Other fragments get no request
        // key.
        String search = getIntent().getStringExtra(EXTRA_KEY_SEARCH);
        if (search != null && fragment instanceof FragFootNewsItemList) {
            ((FragFootNewsItemList) fragment).setReqKey(search);
        }
        final Message msg = getIntent().getParcelableExtra(EXTRA_KEY_MSG);
        if (msg != null) {
            // Handed over only after the fragment's initView, which makes what onHandler uses.
            fragment.setFragLifeListner(new BaseFragment.FragLifeListner() {
                @Override
                public void onViewCreated() {
                    fragment.onHandler(msg);
                }

                @Override
                public void onDestoryView() {
                }
            });
        }
        // Everything above is set on the fragment before the commit, so its first initView already
        // sees the title, the back listener and the lifecycle listener.
        getSupportFragmentManager().beginTransaction().replace(R.id.one_frag_container, fragment).commit();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v) {
    }
}
