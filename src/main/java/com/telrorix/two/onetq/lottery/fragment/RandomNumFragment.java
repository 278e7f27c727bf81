/*
 * Draws a double-colour-ball ticket when the view is set up and again on each tap of randBtn. The
 * reds from RBRandNum are sorted ascending and the blues are appended after them in the order
 * returned. The whole list then replaces the adapter's data. With seven columns, six reds and one
 * blue fill exactly one row.
 */
package com.telrorix.two.onetq.lottery.fragment;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.telrorix.two.onetq.R;
import com.telrorix.two.onetq.base.BaseFragment;
import com.telrorix.two.onetq.bu.RBRandNum;
import com.telrorix.two.onetq.databinding.FragmentRandNumBinding;
import com.telrorix.two.onetq.lottery.adapter.RandBallAdapter;
import com.telrorix.two.onetq.lottery.entity.RandBallEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Random double-colour-ball numbers: six red balls in order, then the blue one; the button draws
 * again.
 */
public class RandomNumFragment extends BaseFragment<FragmentRandNumBinding> {
    private RandBallAdapter mAdapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_rand_num;
    }

    @Override
    public void initView() {
        mAdapter = new RandBallAdapter();
        // Red is set as the normal colour for every ball of the grid.
        mAdapter.setNormalColor(Color.RED);
        // The adapter doubles the value, so balls are 40dp across.
        mAdapter.setButtonDim((int) (20 * getResources().getDisplayMetrics().density));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
        binding.recyclerView.setAdapter(mAdapter);
        randNum();
    }

    private void randNum() {
        List<Integer> red = RBRandNum.randRed();
        // The sort works in place on the list RBRandNum returned, and only the reds are sorted, so
        // the blue ball keeps its place at the end.
        Collections.sort(red);
        List<RandBallEntity> balls = new ArrayList<>();
        for (Integer n : red) {
            balls.add(new RandBallEntity(n));
        }
        for (Integer n : RBRandNum.randBlue()) {
            balls.add(new RandBallEntity(n));
        }
        // Replacing rather than adding keeps each tap to one fresh draw instead of a growing list.
        mAdapter.setNewData(balls);
    }

    @Override
    public void initListener() {
        // The fragment itself is the listener, so a tap goes to onClick, which draws again.
        binding.randBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        randNum();
    }
}
