/*
 * Shows one user-relation list inside a card view. relationType stays 0 unless processArguments
 * runs before init, since init and the data helper read it; init then wires the refresh view,
 * picks an empty layout and loads the first page. The list reloads on init, on becoming shown and
 * on every resume, and pending list requests are cancelled on destroy.
 */
package app.agent;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.AppResources;
import com.online.common.custom.CommonRefreshView;
import com.online.common.event.TaskCenterEvent;
import com.online.common.http.HttpClient;
import com.online.main.adapter.RelationListAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 *  关注、粉丝等用户关系列表
 */
public final class RelationListFragment extends BaseCardView implements View.OnClickListener {

    public final int listType;
    public CommonRefreshView refreshView;
    public int relationType;
    public RelationListAdapter adapter;

    public RelationListFragment(Context context, FrameLayout parentView, int listType) {
        super(context, parentView, listType);

        this.listType = listType;
    }

    public static Context contextOf(RelationListFragment fragment) {
        return fragment.mContext;
    }

    @Override
    public void processArguments(Object... args) {
        super.processArguments(args);
        // The first argument must be an int (boxed Integer); anything else throws
        // ClassCastException, and an empty argument list throws ArrayIndexOutOfBoundsException.
        relationType = (int) args[0];
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.fragment_relation_list;
    }

    @Override
    public void init() {
        refreshView = (CommonRefreshView) findViewById(AppResources.id.refreshView);
        refreshView.setEmptyLayoutButtonClickListener(this);
        int emptyId = 0;
        // Type 1 uses the attention empty layout, 2 and 3 share the fans one; any other type keeps
        // emptyId 0, so no empty layout is set here.
        switch (relationType) {
            case 1:
                emptyId = AppResources.layout.view_no_data_attention_list;
                break;
            case 2:
            case 3:
                emptyId = AppResources.layout.view_no_data_fans_list;
                break;

        }
        if (emptyId > 0) {
            refreshView.setEmptyLayoutId(emptyId);
        }
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        refreshView.setDataHelper(new RelationDataHelper(this));
        refreshView.initData();
    }

    @Override
    public void setShowed(boolean b) {
        this.showed = b;
        // Hiding only records the flag; showing also reloads the list.
        if (b) {
            refreshView.initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshView.initData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.id.btn_action) {
            // The empty layout's action button posts a RETURN_HOME task event on the default
            // EventBus.
            EventBus.getDefault().post(new TaskCenterEvent(TaskCenterEvent.TaskType.RETURN_HOME));
        }
    }

    @Override
    public void onDestroy() {
        HttpClient.getInstance().cancel("App.User.GetRelationList");
        super.onDestroy();
    }
}
