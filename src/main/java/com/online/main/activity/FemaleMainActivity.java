package com.online.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.agent.AgentPagerView;
import app.agent.BaseCardView;
import app.agent.DailyPopupView;
import app.agent.FemaleInfoPanel;
import app.agent.MessageHomeView;
import app.agent.MineFragment;
import app.agent.PublishPageFragment;
import app.agent.TabbedPagerView;
import app.api.AppApi;
import app.callback.BackPressExitCallback;
import app.callback.ConfigCallback;
import app.callback.FemaleMainPageListener;
import app.callback.PermissionGrantCallback;
import app.im.ImHttpCallback;

import com.google.gson.Gson;
import com.online.common.CommonAppConfig;
import com.online.common.CommonAppContext;
import com.online.common.activity.AbsDynamicActivity;
import com.online.common.adapter.ViewPagerAdapter;
import com.online.common.custom.TabButtonGroup;
import com.online.common.event.LogoutEvent;
import com.online.common.event.SexAuthEvent;
import com.online.common.event.TaskCenterEvent;
import com.online.common.http.CommonHttpUtil;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.DpUtil;
import com.online.common.utils.RouteUtil;
import com.online.common.utils.ScreenDimenUtil;
import com.online.common.utils.SpUtil;
import com.online.common.utils.VersionUtils;
import com.online.im.event.ImUnReadCountEvent;
import com.online.im.utils.ImMessageUtil;
import com.online.main.R;
import com.tencent.bugly.crashreport.CrashReport;
import com.online.main.bean.ProfileAwardBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SexAuthBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.ClassicUIService;
import com.online.common.utils.PermissionHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 女人页面
 */
public class FemaleMainActivity extends AbsDynamicActivity {

    public static final int defaultMainType = 0;

    public TabButtonGroup tabGroup;
    public ViewPager viewPager;
    public TextView unreadBadge;
    public BaseCardView[] pageHolders;
    public DailyPopupView homePage;
    public ArrayList pageFrames;
    public long lastBackTime;
    public MessageHomeView relationPage;

    public boolean openDynamic = false;

    /**
     * Starts this screen as the only activity in a fresh task, because CLEAR_TASK with NEW_TASK
     * drops everything beneath it. isDynamic chooses between the home tab and the relation tab at
     * launch.
     */
    public static void start(Context context, boolean isDynamic) {
        Intent intent = new Intent(context, FemaleMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("firstLogin", false);
        intent.putExtra("showRecommend", false);
        intent.putExtra("MainType", defaultMainType);
        intent.putExtra("isDynamic", isDynamic);
        context.startActivity(intent);
    }

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_female_main;
    }

    @Override
    public final void main() {
        super.main();
        tabGroup = findViewById(R.id.tab_group);
        tabGroup.setClickInterceptor(new TabClickAndAwardShownCallback(24), "female");

        unreadBadge = findViewById(R.id.unread_tv);

        openDynamic = getIntent().getBooleanExtra("isDynamic", false);

        CommonAppConfig.getInstance().getConfig();
        // Badge sits at 70% of the screen width plus 5dp, 4dp from the top. For example, on a
        // 1080px-wide screen at density 3 the left margin is 756 + 15 = 771px.
        int tabWidth =(int)(ScreenDimenUtil.getInstance().getScreenWidth() * 0.7);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) unreadBadge.getLayoutParams();
        int dp5 = DpUtil.dp2px(5);
        int dp4 = DpUtil.dp2px(4);
        params.setMargins(tabWidth + dp5, dp4, 0, 0);
        unreadBadge.setLayoutParams(params);

        viewPager = findViewById(R.id.view_pager);
        // The limit of 5 equals the page count, so the pager keeps every page once it is built and
        // never tears one down.
        viewPager.setOffscreenPageLimit(5);
        pageFrames = new ArrayList<>();

        // One frame per tab index 0..4. pageHolders below must keep the same length.
        for (int i = 0; i < 5; i++) {
            FrameLayout frameLayout = new FrameLayout(mContext);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageFrames.add(frameLayout);
        }
        viewPager.setAdapter(new ViewPagerAdapter(pageFrames));

        // Filled lazily by initPage. A null slot means that tab's view has not been built yet.
        pageHolders = new BaseCardView[5];
        //设置切换监听
        viewPager.addOnPageChangeListener(new FemaleMainPageListener(this));
        // The page listener is attached before the first tab selection below, so that selection
        // already reaches it.
        tabGroup.setViewPager(viewPager);

        // A dynamic launch opens the relation tab on its first inner page. Otherwise tab 0 is
        // selected.
        if (!openDynamic) {
            if (tabGroup != null) {
                tabGroup.performClick(0);
            }
        } else {
            showRelationTab(-1);
        }

        getOnBackPressedDispatcher().addCallback(new BackPressExitCallback(this));

        CommonAppContext.sInstance.wakeupTxIM();

        PermissionHelper.requestPermission(2, new PermissionGrantCallback());

        CrashReport.setUserId(CommonAppConfig.getInstance().getUid());
        String str = Build.MANUFACTURER + "-" + Build.MODEL;
        CrashReport.setDeviceId(mContext, str);
        CrashReport.setDeviceModel(mContext, Build.MODEL);

        // User material is fetched only when nothing is cached under "userInfo".
        if (SpUtil.getInstance().getStringValue("userInfo").isEmpty()) {
            AppApi.getUserMaterial(new ImHttpCallback(6));
        }

        //获取消息未读数
        if (!ImMessageUtil.getInstance().getAllUnReadMsgCount().equals("0")) {
            unreadBadge.setText(ImMessageUtil.getInstance().getAllUnReadMsgCount());
            unreadBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches to tab 3. With index -1 it shows the relation page's first inner page. With index
     * >= 0 it moves to inner page 1 and then to sub-tab index there. If relationPage has not been
     * built yet, only the tab switch happens.
     */
    public final void showRelationTab(int index) {
        if (null != tabGroup) {
            tabGroup.performClick(3);
        }
        if (null != relationPage) {
            if (index > -1) {
                //显示指定页
                if (null != relationPage.viewPager) {
                    relationPage.viewPager.setCurrentItem(1);
                }
                // Assumes the relation page's second inner view is a TabbedPagerView. Any other
                // type throws ClassCastException.
                TabbedPagerView shortTabPager = (TabbedPagerView) relationPage.pageViews[1];
                if (null != shortTabPager.viewPager) {
                    shortTabPager.viewPager.setCurrentItem(index);
                }
            } else {
                //显示第一页
                if (null != relationPage.viewPager) {
                    relationPage.viewPager.setCurrentItem(0);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {

        // The override releases every built page's views before unregistering, so this runs before
        // super.onDestroy.
        unregisterEventBus(this);
        super.onDestroy();
    }

    /**
     * Sticky, so a logout posted before this activity registered is still delivered on
     * registration. An empty message goes to the plain login screen; otherwise the message is
     * routed to the login-invalid screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        CommonAppConfig.getInstance().clearLoginInfo();
        ImMessageUtil.getInstance().logoutImClient();
        ImMessageUtil.getInstance().unregisterCallChanges();
        if (event.getMsg().isEmpty()) {
            LoginActivity.start();
        } else {
            RouteUtil.forwardLoginInvalid(event.getMsg());
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            CommonAppContext.getInstance().wakeupTxIM();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        //触发首页初始化的逻辑
        this.initPage(0, false);

        if (null != homePage) {
            homePage.setShown(true);
        }

        //如果当前版本需要强制更新，弹出更新提示对话框
        if (VersionUtils.isForcedUpdate(CommonAppConfig.getInstance().getVersion(), CommonAppConfig.getInstance().getConfig().getVersion())) {
            DialogUtil.showUpdateAppDialog(mContext,
                    CommonAppConfig.getInstance().getConfig().getUpdateDes(),
                    CommonAppConfig.getInstance().getConfig().getDownloadApkUrl(),
                    CommonAppConfig.getInstance().getConfig().getApkForceUpdate().equals("1"));
        }
        //获取App的配置项
        if (CommonAppConfig.getInstance().getConfig() == null) {
            CommonHttpUtil.getConfig(new ConfigCallback(4));
        }
        //获取用户信息
        if (CommonAppConfig.getInstance().getUserBean() == null) {
            AppApi.getBaseInfo(new ConfigCallback(5));
        }
        //检查登录信息是否存在，缺失需要重新登录
        String[] datas = SpUtil.getInstance().getMultiStringValue("uid", "token", "sex");
        String uid = datas[0];
        String token = datas[1];
        String sex = datas[2];
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
            CommonAppConfig.getInstance().setLoginInfo(uid, token, sex, false);
        } else {
            LoginActivity.start();
            finish();
        }
    }

    /**
     * 根据索引成页面
     */
    public final void initPage(int index, boolean toShow) {
        if (null == pageHolders) return;
        BaseCardView mainView = pageHolders[index];
        if (null == mainView) {

            if (null == pageFrames || index >= pageFrames.size()) return;

            FrameLayout frameLayout = (FrameLayout) pageFrames.get(index);

            if (null == frameLayout) return;

            if (index == 0) {
                mainView = homePage = new DailyPopupView(mContext, frameLayout);
            } else if (index == 1) {
                mainView = new PublishPageFragment(mContext, frameLayout);
            } else if (index == 2) {
                // The choice is made once, when the page is built. A later change of agent level
                // does not swap the page.
                if (CommonAppConfig.getInstance().getConfig().getAgentLevel() == 0) {
                    mainView = new FemaleInfoPanel(mContext, frameLayout);
                } else {
                    mainView = new AgentPagerView(mContext, frameLayout);
                }
            } else if (index == 3) {
                mainView = relationPage = new MessageHomeView(mContext, frameLayout);
            } else if (index == 4) {
                mainView = new MineFragment(mContext, frameLayout);
            }

            if (null == mainView) return;

            // Stored before attaching so that any repeat call reuses this instance.
            pageHolders[index] = mainView;
            //将页面布置在界面上
            mainView.addToParent();
            mainView.subscribeActivityLifeCycle();
        }
        //触发页面初始化
        if (toShow && null != mainView) {
            mainView.refresh();
        }
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewPager != null) {
            // Restored under the same key in onRestoreInstanceState.
            outState.putInt("CurrentItem", viewPager.getCurrentItem());
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle saveInstanceState) {
        super.onRestoreInstanceState(saveInstanceState);
        // A missing key falls back to the home tab, 0.
        int curItem = saveInstanceState.getInt("CurrentItem", defaultMainType);
        if (viewPager != null) {
            // Jumps without animation, and only when the position differs. The tab group is synced
            // separately below.
            if (curItem != viewPager.getCurrentItem()) {
                viewPager.setCurrentItem(curItem, false);
            }
        }
        if (tabGroup != null) {
            tabGroup.setCurPosition(curItem);
        }
    }


    @Override
    public final void unregisterEventBus(Object subscriber) {

        // Unbuilt slots are skipped, so this is safe to call before every tab has been opened.
        if (null != pageHolders) {
            for (BaseCardView view : pageHolders) {
                if (null != view) {
                    //释放各页面的视图
                    view.onReleaseViews(view);
                }
            }
        }

        super.unregisterEventBus(subscriber);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskCenterEvent(final TaskCenterEvent event) {
        // Home, voice and video tasks go to tab 0, and liking a dynamic goes to tab 1. The message
        // tasks map to the relation page: the list shows its first inner page, while say-hello,
        // attention and fans select sub-tabs 0, 1 and 2.
        switch (event.getTaskType()) {
            case RETURN_HOME:
            case VOICE_CALL:
            case VIDEO_CALL:{
                if (null != tabGroup) {
                    tabGroup.performClick(0);
                }
                break;
            }
            case LIKE_DYNAMIC:{
                if (null != tabGroup) {
                    tabGroup.performClick(1);
                }
                break;
            }
            case MSG_LIST: {
                showRelationTab(-1);
                break;
            }
            case MSG_RELATION_SAY_HELLO:{
                showRelationTab(0);
                break;
            }
            case MSG_RELATION_ATTENTION:{
                showRelationTab(1);
                break;
            }
            case MSG_RELATION_FANS:{
                showRelationTab(2);
                break;
            }
            default:break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImUnReadCountEvent(SexAuthEvent event) {
        SexAuthBean data= event.getCustomMsgData();
        if(data.getPop_up()== 1){
            Gson gson=new Gson();
            if (!TextUtils.isEmpty(data.getData())){
                    final ProfileAwardBean[] profileAwardBeans = gson.fromJson(data.getData(), ProfileAwardBean[].class);
                    DialogUtil.showRedDialog(mContext, profileAwardBeans[0].getName(), String.valueOf(profileAwardBeans[0].getAmount()));
                    if (data.getPop_up() == 1 && data.getV2TIMMessage() != null) {
                        ClassicUIService.notifyMessage(data.getV2TIMMessage(), new TabClickAndAwardShownCallback(25));
                    }
            }
        }
    }

    /**
     * Sticky, so the latest count applies as soon as this activity registers. An empty count is
     * ignored. "0" hides the badge with INVISIBLE, which keeps its layout space; any other value
     * is shown as the text.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onImUnReadCountEvent(ImUnReadCountEvent event) {
        if (TextUtils.isEmpty(ImMessageUtil.getInstance().getAllUnReadMsgCount()) || null == unreadBadge)
            return;
        if ("0".equals(ImMessageUtil.getInstance().getAllUnReadMsgCount())) {
            if (unreadBadge.getVisibility() == View.VISIBLE) {
                unreadBadge.setVisibility(View.INVISIBLE);
            }
        } else {
            if (unreadBadge.getVisibility() != View.VISIBLE) {
                unreadBadge.setVisibility(View.VISIBLE);
            }
            unreadBadge.setText(ImMessageUtil.getInstance().getAllUnReadMsgCount());
        }
    }
}
