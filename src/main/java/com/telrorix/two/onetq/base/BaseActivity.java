package com.telrorix.two.onetq.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.databinding.ActivityBaseBinding;

/**
 * Base of every screen: activity_base holds the title bar (its left button closes the screen),
 * the subclass layout, a no-data view and a progress bar. onCreate sets binding, then calls
 * initView, then initListener.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener {
    public B binding;
    protected ActivityBaseBinding mBaseBinding;
    protected Context mContext;

    public abstract int getLayout();

    public abstract void initView();

    public abstract void initListener();

    @Override
    public abstract void onClick(View v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The base layout becomes the content view first, so the subclass layout has a container
        // to go into.
        mBaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_base);
        // attachToRoot is true: the subclass view is added to baseContainer here, and binding is
        // that layout's binding.
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayout(), mBaseBinding.baseContainer, true);
        mBaseBinding.titlebar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initView runs only after both bindings exist, and before initListener.
        initView();
        initListener();
    }

    /**
     * Shows the text in the base title bar; null clears it.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // setTitle can be called before onCreate sets mBaseBinding; then only the window title
        // changes.
        if (mBaseBinding != null) {
            mBaseBinding.titlebar.setTitle(title);
        }
    }

    public void hideTitle() {
        // This and the helpers below need onCreate to have run; before it mBaseBinding is null.
        mBaseBinding.titlebar.setVisibility(View.GONE);
    }

    public void showProgress(boolean show) {
        mBaseBinding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowNodata(boolean show) {
        mBaseBinding.llBaseNodata.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the star at the right of the title bar with the given click.
     */
    public void setRightTitleStar(View.OnClickListener listener) {
        mBaseBinding.titlebar.setRightStar(listener);
    }

    /**
     * A filled star when collected, else an empty one.
     */
    public void setRightTitleStarIcon(boolean collected) {
        mBaseBinding.titlebar.setStarOn(collected);
    }

    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's token, so the keyboard is hidden whichever view has focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
