/*
 * Home card for summoning: a refreshable user list plus a summon entry whose fee and rules texts
 * come from a preview request. init reads summonMode to decide whether the entry shows, so
 * processArguments must have stored it first. init also sets up the list's data helper, starts the
 * preview call through SummonPreInfoCallback and registers for events, which onDestroy undoes.
 * When a voice clip ends on its own, the selected user's playback is stopped and that row is
 * redrawn.
 */
package app.agent;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AppApi;
import app.callback.HolderWrapper;

import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsDynamicActivity;
import com.online.common.custom.CommonRefreshView;
import com.online.common.event.SummoningVisEvent;
import com.online.common.interfaces.VoicePlayCallBack;
import com.online.main.R;
import com.online.main.activity.UserSummonActivity;
import com.online.main.adapter.AllUserListAdapter;
import com.online.main.bean.HomeUserBean;
import com.online.main.bean.SummonPreInfo;
import com.tencent.qcloud.tuikit.timcommon.event.RemakeEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SummonHomeView extends BaseCardView implements VoicePlayCallBack, View.OnClickListener {

    public final int maxCount;
    public TextView summonFeeText;
    public LinearLayout summonLayout;
    public CommonRefreshView refreshView;
    public AllUserListAdapter userAdapter;
    /**
     * Preview response, stored by SummonPreInfoCallback before it fills the fee and rules texts.
     */
    public SummonPreInfo preInfo;
    public int pendingPosition;
    public int pendingCount;
    /**
     * Copied from the first argument; -1 is the only value for which non-female users see the
     * summon entry.
     */
    public int summonMode;
    public TextView rulesText;

    public SummonHomeView(Context context, FrameLayout parentLayout, int param) {
        super(context, parentLayout, param);
        this.maxCount = 99;
    }

    public static Context hostContext(SummonHomeView view) {
        return view.mContext;
    }

    public static Context ownerContext(SummonHomeView view) {
        return view.mContext;
    }

    public static Context viewContext(SummonHomeView view) {
        return view.mContext;
    }

    public static Context parentContext(SummonHomeView view) {
        return view.mContext;
    }

    public static Context rootContext(SummonHomeView view) {
        return view.mContext;
    }

    public static Context contextForPlay(SummonHomeView view) {
        return view.mContext;
    }

    public static Context baseContext(SummonHomeView view) {
        return view.mContext;
    }

    @Override
    public final void processArguments(Object... args) {
        super.processArguments(args);
        // args[0] must be a boxed Integer, since any other type fails the cast and an empty args
        // array fails on the index.
        this.summonMode = (int) args[0];
    }

    @Override
    public final int getLayoutId() {
        return R.layout.view_summoning_home;
    }

    @Override
    public final void init() {
        this.summonLayout = (LinearLayout) findViewById(R.id.summon_layout);
        this.summonFeeText = (TextView) findViewById(R.id.summon_txt);
        this.rulesText = (TextView) findViewById(R.id.rules_txt);
        this.refreshView = (CommonRefreshView) findViewById(R.id.refreshView);
        this.summonLayout.setOnClickListener(this);
        this.refreshView.setLayoutManager(new LinearLayoutManager(this.mContext, RecyclerView.VERTICAL, false));
        // List loading goes through RefreshDataHelper, which is why refreshData only needs to call
        // initData.
        this.refreshView.setDataHelper(new RefreshDataHelper(this));
        // The entry is hidden for female users; for other users it shows only when summonMode is
        // -1, so mode 0 hides it. With no user bean, the visibility set in the layout stays.
        if (this.summonLayout != null && CommonAppConfig.getInstance().getUserBean() != null) {
            if (!CommonAppConfig.getInstance().getUserBean().isFemale()) {
                this.summonLayout.setVisibility(View.VISIBLE);
                this.summonLayout.setVisibility(this.summonMode != -1 ? View.GONE : View.VISIBLE);
            } else {
                this.summonLayout.setVisibility(View.GONE);
            }
        }
        AppApi.getSummonsPreview(new SummonPreInfoCallback(this));
        registerEventBus(this);
    }

    @Override
    public final void refreshData() {
        this.refreshView.initData();
    }

    @Override
    public final void onPlayAutoEnd() {
        // Acts only when a user is selected and still marked as playing: the flag is cleared, the
        // host behind the adapter's helper is cast to AbsDynamicActivity to stop the voice, and
        // the row is rebound.
        AllUserListAdapter adapter = this.userAdapter;
        HomeUserBean selected = adapter.selectedUser;

        if (selected != null && selected.isVoicePlaying()) {
            selected.setVoicePlaying(false);
            HolderWrapper wrapper = adapter.userHelper;
            if (wrapper != null) {
                ((AbsDynamicActivity) contextForPlay(((RefreshDataHelper) wrapper.helper).host)).stopVoice();
            }
            // Passing a payload makes RecyclerView rebind that position partially instead of
            // fully.
            adapter.notifyItemChanged(adapter.selectedUser.getPosition(), "payload");
        }
    }

    @Override
    public final void onPlayEnd() {
    }

    @Override
    public final void onPlayPause() {
    }

    @Override
    public final void onPlayResume() {
    }

    @Override
    public final void onPlayStart() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSummoningVisEvent(SummoningVisEvent e) {
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.summon_layout) {
            Context ctx = this.mContext;
            int companion = UserSummonActivity.Companion;
            Intent intent = new Intent(ctx, UserSummonActivity.class);
            // If UserSummonActivity is already in the task, the activities above it are closed
            // rather than a new copy being stacked on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ctx.startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemakeEvent(RemakeEvent e) {
        this.userAdapter.updateUserNickname(e.getUserId(), e.getRemake());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in init, so the view stops receiving events once it is
        // destroyed.
        unregisterEventBus(this);
    }

    public static Context contextForRefresh(SummonHomeView o) {
        return o.mContext;
    }

    public static Context contextOf(SummonHomeView o) {
        return o.mContext;
    }
}
