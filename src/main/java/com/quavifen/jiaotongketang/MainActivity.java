/*
 * Hosts the app's four main screens behind a bottom navigation bar and swaps among fragments
 * created once in bindView. Tab taps, RxBus RefreshEvent posts and re-delivered intents carrying
 * "bottonPosition" all end up in switchFragment, which hides the current fragment, shows the
 * chosen one and records it in index. The fourth tab opens only for a logged-in user. On the first
 * launch, a non-dismissable RegisterPopupView must be accepted. Declining it and the back key
 * share one press-twice-to-exit timer, startTime.
 */
package com.quavifen.jiaotongketang;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.RefreshEvent;
import com.quavifen.jiaotongketang.ui.main.classs.ClassFragment;
import com.quavifen.jiaotongketang.ui.main.home.HomeFragment;
import com.quavifen.jiaotongketang.ui.main.mine.MineFragment;
import com.quavifen.jiaotongketang.ui.main.mine.activity.LoginActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.XieyiActivity;
import com.quavifen.jiaotongketang.ui.main.news.NewsFragment;
import com.quavifen.jiaotongketang.util.DisplayUtil;
import com.quavifen.jiaotongketang.util.SPUtils;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.Utils;
import com.quavifen.jiaotongketang.util.rxbus.RxBus;
import com.quavifen.jiaotongketang.util.rxbus.Subscribe;
import com.quavifen.jiaotongketang.util.rxbus.ThreadMode;
import com.quavifen.jiaotongketang.widget.popupwindow.RegisterPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    /**
     * Position of the fragment now shown. It starts at 0 to match setFirstSelectedPosition(0) and
     * the fragment that setDefaultFragment places.
     */
    int index = 0;
    private final int REQUEST_NEXT_PAGE = 1;
    private List<Fragment> fragments;


    @Override
    protected void getBundleExtras(Bundle extras) {

        // Bundle.getInt returns 0 when the key is absent, and 0 equals the starting index, so a
        // missing extra leaves the screen unchanged.
        switchFragment(extras.getInt("bottonPosition"));

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void bindView() {
        bottomNavigationBar
                .setMode(BottomNavigationBar.MODE_FIXED)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.ic_home_select, "首页").setActiveColorResource(R.color.color_13c496).setInActiveColorResource(R.color.color_333333)
                .setInactiveIcon(getDrawable(R.drawable.ic_home)))
                .addItem(new BottomNavigationItem(R.drawable.ic_class_select, "分类").setActiveColorResource(R.color.color_13c496).setInActiveColorResource(R.color.color_333333)
                        .setInactiveIcon(getDrawable(R.drawable.ic_class)))
                .addItem(new BottomNavigationItem(R.drawable.ic_news_select, "全部资讯").setActiveColorResource(R.color.color_13c496).setInActiveColorResource(R.color.color_333333)
                        .setInactiveIcon(getDrawable(R.drawable.ic_news)))
                .addItem(new BottomNavigationItem(R.drawable.ic_person_select, "我的").setActiveColorResource(R.color.color_13c496).setInActiveColorResource(R.color.color_333333)
                        .setInactiveIcon(getDrawable(R.drawable.ic_person)))
                .setFirstSelectedPosition(0)
                .initialise();
        // The list must exist before setDefaultFragment and the tab listener, because both index
        // into it by position 0 to 3.
        fragments = getFragments();

        setDefaultFragment();
        // The guard keeps a second register call from subscribing this activity twice. onDestroy
        // undoes the registration.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }

        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                switchFragment(position);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
        // "IsFirst" defaults to true, so the popup shows until the user agrees once and the flag
        // is saved as false.
        if (SPUtils.getBooleanData("IsFirst",true)){
            RegisterPopupView  registerPopupView=new RegisterPopupView(this);
            registerPopupView.setmCallBack(new RegisterPopupView.Callback() {
                @Override
                public void callback(boolean agree) {
                   if (agree){
                       SPUtils.saveBooleanData("IsFirst",false);
                       // popUp is assigned further down, but this callback only runs after show(),
                       // so the field is set by then.
                       popUp.dismiss();
                   }else {
                       long currentTime = System.currentTimeMillis();
                       // Shares startTime with onBackPressedSupport. A decline or back press
                       // within 2000 ms of the previous one exits the app; otherwise it shows a
                       // toast and restarts the window.
                       if (currentTime - startTime >= 2000) {
                           ToastUtil.showShort("再按一次退出程序");
                           startTime = currentTime;
                       } else {
                           Utils.appExit(mContext, true);
                       }
                   }
                }

                @Override
                public void look() {
                    startActivity(XieyiActivity.class);
                }
            });

            // Back presses and outside touches cannot close the popup, so the callback's agree
            // path is the only way to dismiss it.
            popUp = new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(registerPopupView).show();
        }
    }

    private BasePopupView popUp;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEvent event) {
        switch (event.what) {
            // GOTO selects tab 0 and GOTO2 selects tab 2; other codes are ignored.
            case RefreshEvent.GOTO://首页
                bottomNavigationBar.selectTab(0);
                break;
            case RefreshEvent.GOTO2://资讯
                bottomNavigationBar.selectTab(2);
                break;
        }
    }

    /**
     * Reaches the bar's private mTabContainer by reflection to resize every tab's label and icon.
     * The label becomes sqrt(2) * (36 - botTex - botAlp) dip and the icon a centred botTex-dip
     * square. For example, botTex 20 and botAlp 4 give a label of about 16.97 dip and a 20 x 20
     * dip icon.
     */
    private void setBottomNavigationItem(int botAlp, int botTex) {
        Field[] fields = bottomNavigationBar.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            if (field.getName().equals("mTabContainer")) {
                try {
                    LinearLayout layout = (LinearLayout) field.get(bottomNavigationBar);
                    for (int j = 0; j < layout.getChildCount(); j++) {
                        View tabView = layout.getChildAt(j);
                        TextView label = tabView.findViewById(com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_title);
                        double sqrt = Math.sqrt(2);
                        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (sqrt * (36 - botTex - botAlp)));
                        ImageView icon = tabView.findViewById(com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_icon);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtil.dip2px(botTex), DisplayUtil.dip2px(botTex));
                        layoutParams.gravity = Gravity.CENTER;
                        icon.setLayoutParams(layoutParams);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A position equal to index does nothing. This also ends the loop when selectTab(index) below
     * feeds the listener its current tab.
     */
    public void switchFragment(int position) {
        if (position != index) {
            if (!Utils.isNullOrEmpty(fragments)) {
                switch (position) {

                    // Position 3 needs a login. Without one, it opens LoginActivity and moves the
                    // bar back to the current tab so the highlight matches the visible fragment.
                    // With one, it posts REFRESH_USER_INFO before showing the tab.
                    case 3:
                        if (!App.isLogin()) {
                            startActivity(LoginActivity.class);
                            bottomNavigationBar.selectTab(index);
                            return;
                        } else {
                            RxBus.getDefault().post(new RefreshEvent(RefreshEvent.REFRESH_USER_INFO));
                        }

                        break;
                }
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Hiding rather than replacing keeps each fragment and its state alive between
                // switches.
                transaction.hide(fragments.get(index));
                // A fragment is added to R.id.mContent only the first time it is shown. Later
                // switches just show it again.
                if (!fragments.get(position).isAdded()) {
                    transaction.add(R.id.mContent, fragments.get(position)).show(fragments.get(position)).commitAllowingStateLoss();
                } else {
                    transaction.show(fragments.get(position)).commitAllowingStateLoss();
                }
                // Updated only after the transaction is built, so the next switch hides the
                // fragment that is really visible.
                index = position;
            }
        }
    }

    private void setDefaultFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace puts fragment 0 into the container as the first screen. Other fragments are
        // added lazily by switchFragment.
        transaction.replace(R.id.mContent, fragments.get(0));
        transaction.commit();
    }

    /**
     * Order fixes the mapping from tab position to screen: 0 home, 1 class, 2 news, 3 mine. It
     * must match the item order added in bindView.
     */
    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(ClassFragment.newInstance());
        fragments.add(NewsFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        return fragments;

    }

    @Override
    public boolean isCanSwipeBack() {
        return false;
    }

    /**
     * Starts MainActivity with the tab position to show. A running instance receives it in
     * onNewIntent, and a new one reads it in getBundleExtras.
     */
    public static void open(Context context, int position) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.putExtra("bottonPosition", position);
        context.startActivity(intent);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that getIntent returns it rather than the one that first
        // started the activity.
        setIntent(intent);
        // -1 marks the extra as absent. Any other value selects that tab, and the listener set in
        // bindView turns the selection into a switchFragment call.
        int position = getIntent().getIntExtra("bottonPosition", -1);
        if (position != -1) {
            bottomNavigationBar.selectTab(position);
        }
    }

    long startTime = 0;

    @Override
    public void onBackPressedSupport() {
        long currentTime = System.currentTimeMillis();
        // The first press, or one at least 2000 ms after the last, only shows a toast and records
        // the time. A second press inside that window exits the app.
        if (currentTime - startTime >= 2000) {
            ToastUtil.showShort("再按一次退出程序");
            startTime = currentTime;
        } else {
            Utils.appExit(this, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }
}
