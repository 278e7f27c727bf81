/*
 * Main screen that builds one fixed set of tab fragments into a radio-group container, adds a
 * drawer with an animated side menu, and routes menu and chat taps. initView runs the steps in
 * order: an optional one-time spin-panel dialog, then the drawer (which creates
 * menuClickListener), then the fragments, which each receive that listener for their title menu
 * icon. The chat path runs from showChatAct, which debounces and checks the stored login user,
 * through the AccountUtils login and group load, to startChatGroup. The static user and
 * lastClickTime are shared by every instance of this activity.
 */
package com.telrorix.two.onetq;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telrorix.two.onetq.base.BaseActivity;
import com.telrorix.two.onetq.base.BaseFragment;
import com.telrorix.two.onetq.bu.AccountUtils;
import com.telrorix.two.onetq.bu.MUtil;
import com.telrorix.two.onetq.chess.fragment.FragmentChessTypeFlow;
import com.telrorix.two.onetq.chess.fragment.SingleTypeListFragment;
import com.telrorix.two.onetq.common.util.PhoneNumUtil;
import com.telrorix.two.onetq.databinding.ActivityMainBinding;
import com.telrorix.two.onetq.foot.activity.LoginActivity;
import com.telrorix.two.onetq.foot.activity.OneFragActivity;
import com.telrorix.two.onetq.foot.entity.User;
import com.telrorix.two.onetq.foot.fragment.FragFootBabyTypeList;
import com.telrorix.two.onetq.foot.fragment.FragFootClubKeyHive;
import com.telrorix.two.onetq.foot.fragment.FragFootMainPage2;
import com.telrorix.two.onetq.foot.fragment.FragFootNewsChannelListPager;
import com.telrorix.two.onetq.foot.fragment.FragMySelf;
import com.telrorix.two.onetq.lottery.fragment.FragmentLotteryMain2;
import com.telrorix.two.onetq.lottery.fragment.LotteryChartFragment;
import com.telrorix.two.onetq.lottery.fragment.RandomNumFragment;
import com.telrorix.two.onetq.news.fragment.FragLifeMainPage2;
import com.telrorix.two.onetq.news.fragment.FragLifeNewsChannelListPager;
import com.hyphenate.chatuidemcp.ui.ChatActivity;
import com.jeanboy.app.luckymonkeypanel.LuckyMonkeyPanelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import yalantis.com.sidemenu.interfaces.Resourceble;
import yalantis.com.sidemenu.interfaces.ScreenShotable;
import yalantis.com.sidemenu.model.SlideMenuItem;
import yalantis.com.sidemenu.util.ViewAnimator;

/**
 * Acts as the ViewAnimator listener, so the side menu calls back into onSwitch,
 * addViewToContainer, enableHomeButton and disableHomeButton.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> implements ViewAnimator.ViewAnimatorListener {
    private LuckyMonkeyPanelView lucky_panel;
    private Button btn_action;
    /**
     * Static, so it is shared across instances; it is refreshed on each onResume and on each chat
     * request.
     */
    static User user;
    private ViewAnimator viewAnimator;
    private LinearLayout leftMenu;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Menu item names: createMenuList uses M_CLOSE, M_1 and M_2, and startMenuAct matches them.
     * M_3 has no menu item, and M_CLOSE has no case, so choosing it starts nothing.
     */
    public static final String M_CLOSE = "CLOSE";
    public static final String M_1 = "1";
    public static final String M_2 = "2";
    public static final String M_3 = "3";
    Dialog menuDialog;
    Handler uiH;
    View.OnClickListener menuClickListener;
    private View flLuck2;
    /**
     * Debounce window of 1000 ms for showChatAct; static, so a tap in one instance also blocks
     * taps in another.
     */
    static final long CLICK_TIME_GAP = 1 * 1000;
    static long lastClickTime;
    final String KEY_NOT_FIRST_LAUNCH = "KEY_NOT_FIRST_LAUNCH";

    /**
     * Filled by createMenuList; the list order is the order in which the side menu shows its
     * items.
     */
    private List<SlideMenuItem> MenuItemlist = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Created on the UI thread, so the delayed stop of the spin panel runs there too.
        uiH = new Handler();
        hideTitle();
        SharedPreferences sp = getSharedPreferences("FIRST", Context.MODE_PRIVATE);
        int turntable = sp.getInt("PREFER_KEY_appTurntable", 0);
        boolean isShow = sp.getBoolean(KEY_NOT_FIRST_LAUNCH, false);
        // Example: turntable 1 with no stored flag writes true and shows the dialog; on the next
        // launch isShow is true and the dialog is skipped. If turntable is not 1 the flag is never
        // written, so a later switch to 1 still shows the dialog once.
        if (1 == turntable &&
                !isShow
                ) {
            // commit writes synchronously, so the flag is saved before the dialog appears.
            sp.edit().putBoolean(KEY_NOT_FIRST_LAUNCH, true).commit();
            showLuckyDialog();
        }
        // Must run before initFragment, because it creates menuClickListener, which initFragment
        // passes to every fragment.
        initSlideMenu();

        initFragment();

        binding.ivCall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showQQService();
            }
        });
        PhoneNumUtil.sendPhoneNum(this);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 彩票
     *
     * @param fs
     */
    private void initLotteryFrag(List<BaseFragment> fs) {
        BaseFragment frag0 = initFragment(FragmentLotteryMain2.class, R.string.main_title_cp_0);

        BaseFragment fragRp = initFragment(RandomNumFragment.class, R.string.main_title_2);
        BaseFragment fragLCF = initFragment(LotteryChartFragment.class, R.string.main_title_cp_1);
        BaseFragment fragMySelf = initFragment(FragMySelf.class, R.string.main_title_5);


        fs.add(frag0);
        fs.add(fragRp);
        fs.add(fragLCF);
        fs.add(fragMySelf);
    }

    private void initChessFrag(List<BaseFragment> fs) {

        BaseFragment f2 = initFragment(SingleTypeListFragment.class, R.string.main_title_chess_1);
        BaseFragment f3 = initFragment(FragmentChessTypeFlow.class, R.string.main_title_3);


        BaseFragment fL = initFragment(FragMySelf.class, R.string.main_title_5);
        fs.add(f2);
        fs.add(f3);
        fs.add(fL);

    }


    /**
     * 足球
     *
     * @param fragments
     */
    private void initFootFrag(List<BaseFragment> fragments) {
        BaseFragment f1 = initFragment(FragFootMainPage2.class, R.string.main_title_foot_2);
        BaseFragment f2 = initFragment(FragFootBabyTypeList.class, R.string.main_title_foot_6);

        BaseFragment f0 = initFragment(FragFootNewsChannelListPager.class, R.string.main_title_foot_1);

        BaseFragment f3 = initFragment(FragFootClubKeyHive.class, R.string.main_title_foot_3);
        BaseFragment fL = initFragment(FragMySelf.class, R.string.main_title_foot_5);

        fragments.add(f1);
        fragments.add(f2);
        fragments.add(f0);
        fragments.add(f3);
        fragments.add(fL);
    }


    private void createMenuList() {
        SlideMenuItem menuItem0 = new SlideMenuItem(M_CLOSE, R.mipmap.icn_close, "关闭");
        MenuItemlist.add(menuItem0);
        SlideMenuItem menuItem = new SlideMenuItem(M_1, R.mipmap.slidm_icn_1, "个人");
        MenuItemlist.add(menuItem);

        SlideMenuItem menuItem2 = new SlideMenuItem(M_2, R.mipmap.slidm_icn_2, getString(R.string.main_title_foot_4));
        MenuItemlist.add(menuItem2);
    }

    /**
     * 初始化生活界面
     */
    private void initNewsFrag(List<BaseFragment> fs) {
        BaseFragment f1 = initFragment(FragLifeMainPage2.class, R.string.main_title_life_0);
        BaseFragment f0 = initFragment(FragLifeNewsChannelListPager.class, R.string.main_title_life_1);
        BaseFragment fL0 = initFragment(FragMySelf.class, R.string.main_title_foot_5);
        fs.add(f1);
        fs.add(f0);
        fs.add(fL0);
    }

    /**
     * Collects the tab fragments for the build-time channel and hands them to the radio group,
     * which swaps them in R.id.container. With the literal "4" only initNewsFrag runs.
     */
    private void initFragment() {
        List<BaseFragment> fs = new ArrayList<>();

        // channel is fixed at build time: "1" foot, "2" lottery, "3" chess, "4" life
        switch ("4") {
            case "2":
                initLotteryFrag(fs);
                break;

            case "1":
                initFootFrag(fs);
                break;

            case "3":
                initChessFrag(fs);
                break;
            case "4":
                initNewsFrag(fs);
                break;
        }
        // The array is sized exactly to the list, so toArray fills it in place with the fragments
        // in the order they were added.
        BaseFragment[] baseFragments = new BaseFragment[fs.size()];

        binding.zRadiogroup.setupWithContainerAndFragments(R.id.container, fs.toArray(baseFragments));

        // The chat button opens the chat flow instead of switching to a fragment tab.
        findViewById(R.id.zrbChat).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showChatAct(MainActivity.this);
            }
        });
    }

    /**
     * M_1 opens OneFragActivity with FragMySelf passed as its class extra, and M_2 starts the chat
     * flow. M_3 and any other name, including M_CLOSE, do nothing.
     */
    public void startMenuAct(String name) {
        switch (name) {
            case M_1:
                Intent intent = new Intent(getApplicationContext(), OneFragActivity.class);
                intent.putExtra(OneFragActivity.EXTRA_KEY_FRAG_CLASS, FragMySelf.class);
                startActivity(intent);
                break;
            case M_2:
                showChatAct(MainActivity.this);
                break;
            case M_3:
                break;
        }
    }

    private void initSlideMenu() {
        drawerLayout = findViewById(R.id.drawer_layout);
        // A transparent scrim keeps the content under the open drawer undimmed.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        leftMenu = findViewById(R.id.left_drawer);
        // A tap on the menu area outside any item closes the drawer.
        leftMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
            }
        });
        // Every fragment's left title icon uses this listener to open the drawer from the start
        // edge.
        menuClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        };

        createMenuList();
        // ViewAnimator builds the item views from MenuItemlist and reports back through this
        // activity's listener methods.
        viewAnimator = new ViewAnimator<>(MainActivity.this, MenuItemlist, null, drawerLayout, MainActivity.this);

        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, null, 0, 0) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Removing the item views on close means the next slide sees zero children and
                // builds them again.
                leftMenu.removeAllViews();
                leftMenu.invalidate();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);

                // Example: at slideOffset 0.7 with no children, showMenuContent runs; later slide
                // events find children already added through addViewToContainer and skip it.
                if (slideOffset > 0.6 && leftMenu.getChildCount() == 0)
                    viewAnimator.showMenuContent();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

            }
        };
        drawerLayout.setDrawerListener(drawerToggle);


    }

    /**
     * Reflection requires each fragment class to have an accessible no-argument constructor. The
     * fragment then gets its title from the string resource, the menu icon, and the drawer-opening
     * listener.
     */
    public BaseFragment initFragment(Class<? extends BaseFragment> fClass, int strResId) {
        BaseFragment fragment = null;
        try {
            fragment = fClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        fragment.setTitle(getString(strResId));
        fragment.setLeftIcon(R.mipmap.ic_title_menu);
        fragment.setLeftClickListener(menuClickListener);
        fragment.setShowTitleBack(true);
        fragment.showTitle();
        return fragment;
    }

    @Override
    public ScreenShotable onSwitch(Resourceble resourceble, ScreenShotable screenShotable, int position) {
        startMenuAct(resourceble.getName());
        return screenShotable;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cached user and calls AccountUtils.tryPrepareHl each time the screen
        // returns to the foreground.
        user = User.getLoginUser();
        AccountUtils.tryPrepareHl();
    }

    /**
     * Example: a tap at t=5000 ms proceeds and records 5000; a tap at 5600 (gap 600 < 1000)
     * returns; a tap at 6100 proceeds. The time is recorded before the login check, so taps that
     * lead to the login screen are debounced too.
     */
    public void showChatAct(final Activity context) {

        if (System.currentTimeMillis() - lastClickTime < CLICK_TIME_GAP) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        user = User.getLoginUser();
        if (user == null) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            // Progress is shown here and hidden on every outcome: a failed login, the end of the
            // group load, or startChatGroup.
            showProgress(true);

            AccountUtils.hlWhenNotLoginDoLoginRegLogin(user.getUsername(), user.pwd, new AccountUtils.OnFinishListener() {
                @Override
                public void onFinish(int code) {
                    Log.i("TAG", "AAAA hlWhenNotLoginDoLoginRegLogin onFinish: " + code);
                    // On a successful login the progress stays until the chat opens or the group load
                    // ends. Any other code just hides the progress.
                    if (code == AccountUtils.CODE_HL_LOGIN_OK) {
                        //登录成功
                        if (null == AccountUtils.groupInfo) {
                            // The group is loaded and joined only when no group is cached. A later
                            // call reuses AccountUtils.groupInfo and skips this step.
                            AccountUtils.loadGroupAndJoin(new AccountUtils.OnFinishListener() {
                                @Override
                                public void onFinish(int code) {
                                    showProgress(false);
                                    if (code == AccountUtils.CODE_GROUP_OK) {
                                        startChatGroup(context);
                                    }
                                }
                            });
                        } else {
                            startChatGroup(context);
                        }
                    } else {
                        showProgress(false);
                    }
                }
            });
        }

    }

    /**
     * Hides the progress first, then returns quietly if no group is cached. Otherwise it opens
     * ChatActivity with chatType 2 and the group id passed under the key "userId", using request
     * code 0.
     */
    public void startChatGroup(Activity activity) {
        showProgress(false);

        if (null == AccountUtils.groupInfo) {
            return;
        }
        Log.d("TAG", "AAAA startChatGroup called");
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("chatType", 2);
        intent.putExtra("userId", AccountUtils.groupInfo.getGroupId());
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Passes every key event straight to the base class.
        return super.dispatchKeyEvent(event);
    }

    /**
     * Builds a full-screen transparent dialog that holds the spin panel. It is shown only from
     * initView, on the launch described there.
     */
    private void showLuckyDialog() {
        menuDialog = new Dialog(this, R.style.dialogTransparent);
        Window window = menuDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        View menuLay = getLayoutInflater().inflate(R.layout.activity_lucky_panel, null);

        ViewGroup.LayoutParams menuParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lucky_panel = menuLay.findViewById(R.id.lucky_panel);
        btn_action = menuLay.findViewById(R.id.btn_action);
        flLuck2 = menuLay.findViewById(R.id.flLuck2);
        // When the spin stops, the hidden flLuck2 view is revealed and a tap on it opens customer
        // service.
        lucky_panel.setGameEventListener(new LuckyMonkeyPanelView.GameEventListener() {
            @Override
            public void onGameStop(int pos) {

                flLuck2.setVisibility(View.VISIBLE);

                flLuck2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showQQService();
                    }
                });
            }
        });

        btn_action.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while the panel is spinning are ignored, so a second stop is never
                // scheduled.
                if (!lucky_panel.isGameRunning()) {
                    lucky_panel.startGame();
                    uiH.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Random rd = new Random();
                            // nextInt(8) gives a stop index from 0 to 7; for example, 5 asks the
                            // panel to stop on position 5 after the 2000 ms spin.
                            int stay = rd.nextInt(8);
                            Log.e("LuckyMonkeyPanelView", "====stay===" + stay);
                            lucky_panel.tryToStop(stay);
                        }
                    }, 2000);
                }
            }
        });
        menuDialog.addContentView(menuLay, menuParams);
        // Taps outside the dialog do not dismiss it, but the back key still cancels it.
        menuDialog.setCanceledOnTouchOutside(false);
        menuDialog.setCancelable(true);
        menuDialog.show();
    }

    private void showQQService() {
        MUtil.showQQCustomer(MainActivity.this);
    }

    @Override
    public void enableHomeButton() {
        drawerLayout.closeDrawers();

    }

    @Override
    public void addViewToContainer(View view) {
        leftMenu.addView(view);
    }

    /**
     * 切换到指定标签页
     *
     * @param index
     */
    public void switchTabIndex(int index) {
        // Selects a tab by its absolute position in the radio group, in the order the fragments
        // were added.
        binding.zRadiogroup.clickToAbsIndex(index);
    }

    @Override
    public void disableHomeButton() {

    }
}
