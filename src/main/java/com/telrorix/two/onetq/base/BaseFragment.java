package com.telrorix.two.onetq.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.telrorix.two.onetq.databinding.FragmentBaseBinding;

/**
 * Base of every tab and page: fragment_base holds the title bar (hidden until showTitle), the
 * subclass layout, a no-data view and a progress bar. Layouts are inflated with the activity's
 * inflater, so a nested fragment tag joins the activity's fragment manager. onCreateView sets
 * binding, then calls initView, initListener and the life listener's onViewCreated.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment implements View.OnClickListener {
    public B binding;
    protected Context mContext;
    /** The child fragment manager, for pagers inside this fragment. */
    public FragmentManager supportFm;
    /** Main-thread handler; each message it gets goes to onHandler. */
    protected Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onHandler(msg);
        }
    };
    private FragmentBaseBinding baseBinding;
    private FragLifeListner fragLifeListner;
    // Title state, kept until the view exists and applied to it from then on.
    private CharSequence title;
    private int leftIcon;
    private View.OnClickListener leftClickListener;
    private boolean showTitleBack;
    private boolean titleShown;

    /**
     * Told when this fragment's view has been made (after initView) and destroyed.
     */
    public interface FragLifeListner {
        void onViewCreated();

        void onDestoryView();
    }

    public abstract int getLayout();

    public abstract void initView();

    public abstract void initListener();

    @Override
    public abstract void onClick(View v);

    public void onHandler(Message msg) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getActivity() is used without a check, so this needs the fragment to be attached.
        mContext = getActivity();
        supportFm = getChildFragmentManager();
        LayoutInflater activityInflater = getActivity().getLayoutInflater();
        // attachToRoot is false: the fragment manager adds the returned root to container itself.
        baseBinding = FragmentBaseBinding.inflate(activityInflater, container, false);
        binding = DataBindingUtil.inflate(activityInflater, getLayout(), baseBinding.baseFragContainer, true);
        // Applies the title state that setters stored before the view existed.
        applyTitle();
        initView();
        initListener();
        // Called after initView and initListener, so the subclass views are ready when the
        // listener runs.
        if (fragLifeListner != null) {
            fragLifeListner.onViewCreated();
        }
        return baseBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (fragLifeListner != null) {
            // Runs after super.onDestroyView.
            fragLifeListner.onDestoryView();
        }
    }

    public void setFragLifeListner(FragLifeListner listener) {
        this.fragLifeListner = listener;
    }

    public void setTitle(String title) {
        this.title = title;
        applyTitle();
    }

    public void setLeftIcon(int resId) {
        this.leftIcon = resId;
        applyTitle();
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        this.leftClickListener = listener;
        applyTitle();
    }

    public void setShowTitleBack(boolean show) {
        this.showTitleBack = show;
        applyTitle();
    }

    public void showTitle() {
        this.titleShown = true;
        applyTitle();
    }

    private void applyTitle() {
        // Before onCreateView the state is only stored; onCreateView applies it.
        if (baseBinding == null) {
            return;
        }
        baseBinding.titlebar.setTitle(title);
        // 0 leaves the title bar's own left icon in place.
        if (leftIcon != 0) {
            baseBinding.titlebar.setLeftIcon(leftIcon);
        }
        baseBinding.titlebar.setLeftClickListener(leftClickListener);
        baseBinding.titlebar.setShowBack(showTitleBack);
        // Nothing here sets titleShown back to false, so once shown the bar stays shown.
        baseBinding.titlebar.setVisibility(titleShown ? View.VISIBLE : View.GONE);
    }

    public void setShowNodata(boolean show) {
        // Needs the view: before onCreateView baseBinding is null.
        baseBinding.llBaseNodata.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowProgress(boolean show) {
        baseBinding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Adds a new fragment of this class to a container of this fragment's own layout. The commit
     * runs later, so a listener set right after this call still sees onViewCreated.
     */
    public <T extends BaseFragment> T addSubFragment(int containerId, Class<T> cls) {
        T fragment;
        try {
            // cls needs an accessible no-argument constructor; otherwise a RuntimeException wraps
            // the failure.
            fragment = cls.newInstance();
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        // The returned fragment has no view yet; its initView runs when the transaction executes.
        getChildFragmentManager().beginTransaction().add(containerId, fragment).commit();
        return fragment;
    }
}
