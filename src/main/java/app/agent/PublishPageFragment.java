/*
 * A BaseCardView page holding a two-tab ViewPager whose pages are DynamicFragment2 lists built on
 * first selection, with a MagicIndicator bound to it. Publishing first refreshes authentication
 * through AppApi.getAuthInfo, then onAuthChecked() either asks for sex authentication or offers
 * text, photo, album or video; the photo, album and video paths each report back through an
 * UploadResultCallback with their own kind. The unread badge is filled from
 * AppApi.getDynamicMsgUnreadCnt and from UpdateUnreadCntEvent posts.
 */
package app.agent;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.adapter.ViewPagerAdapter;
import com.online.common.event.UpdateUnreadCntEvent;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.VideoLocalUtil;
import com.online.common.utils.WordUtil;
import com.online.main.activity.DynamicMsgActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import app.api.AppApi;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * Main tab "dynamic": the feed (tab 0) and recently browsed dynamics (tab 1), a publish button and
 * the dynamic-message entry with its unread count.
 */
public final class PublishPageFragment extends BaseCardView implements View.OnClickListener {
    public ArrayList<FrameLayout> pageLayouts;
    public BaseCardView[] cardViews;
    public ViewPager viewPager;
    public MagicIndicator indicator;
    public TextView unreadCountText;
    public View unreadCountView;

    public PublishPageFragment(Context context, FrameLayout parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_main_dynamic;
    }

    @Override
    public void init() {
        // setStatusHeight() is called once here, since each call adds the status bar height to the
        // padding again.
        setStatusHeight();
        pageLayouts = new ArrayList<>();
        // Both page containers exist from the start so the ViewPager adapter has two pages, while
        // the lists inside them are built later.
        for (int i = 0; i < 2; i++) {
            FrameLayout layout = new FrameLayout(mContext);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageLayouts.add(layout);
        }
        // One slot per tab; null until onPageChanged builds that page.
        cardViews = new BaseCardView[2];
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // With a limit of 1 and two pages, both containers stay attached once created.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new ViewPagerAdapter(pageLayouts));
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        indicator = (MagicIndicator) findViewById(R.id.indicator);
        String[] titles = new String[]{
                WordUtil.getString(R.string.dynamic),
                WordUtil.getString(R.string.recently_browsed)
        };
        CommonNavigator navigator = new CommonNavigator(mContext);
        navigator.setAdapter(new TabTitleAdapter(this, titles));
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, viewPager);
        findViewById(R.id.btn_publish).setOnClickListener(this);
        findViewById(R.id.btn_dynamic_msg).setOnClickListener(this);
        unreadCountView = findViewById(R.id.dynamic_msg_red_point);
        unreadCountText = (TextView) findViewById(R.id.dynamic_msg_count);
        registerEventBus(this);
    }

    @Override
    public void loadData() {
        if (viewPager != null) {
            // onPageChanged() is safe to repeat here, since DynamicFragment2 loads its list only
            // on the first loadData().
            onPageChanged(viewPager.getCurrentItem());
        }
        // Kind 1 of ResponseCallback is the unread-count request; the publish check uses kind 0.
        AppApi.getDynamicMsgUnreadCnt(new ResponseCallback(this, 1));
    }

    /** Builds the list page of position on first use, then loads it. */
    public void onPageChanged(int position) {
        // position must be 0 or 1; cardViews has two slots.
        BaseCardView page = cardViews[position];
        if (page == null) {
            // The position doubles as the page's listType, so tab 0 is the feed and tab 1 the
            // recently browsed list.
            page = new DynamicFragment2(mContext, pageLayouts.get(position), position);
            cardViews[position] = page;
            page.addToParent();
            page.subscribeActivityLifeCycle();
        }
        page.loadData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_publish) {
            // The sex authentication is read again before publishing.
            AppApi.getAuthInfo(new ResponseCallback(this, 0));
        } else if (id == R.id.btn_dynamic_msg) {
            mContext.startActivity(new android.content.Intent(mContext, DynamicMsgActivity.class));
        }
    }

    /** A female user must have passed the sex authentication to publish. */
    public void onAuthChecked() {
        if (CommonAppConfig.getInstance().getUserBean().isFemale()
                && !CommonAppConfig.getInstance().getUserBean().isSexAuth()) {
            DialogUtil.showSimpleDialog2(mContext, WordUtil.getString(R.string.sex_auth_dialog_title), new CertificationDialogCallback(this));
            return;
        }
        // The four labels mix common and module string resources, in the order the dialog shows
        // them.
        Integer[] options = {AppResources.string.plain_text, AppResources.string.take_photo, AppResources.string.from_album, R.string.video};
        DialogUtil.showStringArrayDialog(mContext, options, new PublishOptionCallback(this));
    }

    public void takePhoto() {
        // The three media paths use UploadResultCallback kinds 0 (camera), 1 (album) and 2 (video
        // recorder).
        VideoLocalUtil.openCamera((AppCompatActivity) mContext, new UploadResultCallback(this, 0));
    }

    public void chooseFromAlbum() {
        VideoLocalUtil.chooseLocalPhotoAndVideoWithThumb((AppCompatActivity) mContext, false, 0, new UploadResultCallback(this, 1));
    }

    public void publishOther() {
        VideoLocalUtil.openVideoRecorderWithThumb((AppCompatActivity) mContext, new UploadResultCallback(this, 2));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUnreadCnt(UpdateUnreadCntEvent e) {
        // needRefresh asks the server again; otherwise the posted count is shown directly, and the
        // red point hides only when the count is exactly "0".
        if (e.needRefresh) {
            AppApi.getDynamicMsgUnreadCnt(new ResponseCallback(this, 1));
        } else if (e.unreadCnt != null && unreadCountText != null) {
            unreadCountText.setText(e.unreadCnt);
            unreadCountView.setVisibility("0".equals(e.unreadCnt) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        unregisterEventBus(this);
        // Built pages are destroyed through onDestroy(Object), which also removes them as
        // lifecycle observers and stops a second destroy if their own lifecycle event arrives.
        for (BaseCardView page : cardViews) {
            if (page != null) {
                page.onDestroy(page);
            }
        }
    }

    /**
     * These static accessors all return the same context.
     */
    public static Context getBadgeContext(PublishPageFragment o) {
        return o.mContext;
    }

    public static Context getCertificationContext(PublishPageFragment o) {
        return o.mContext;
    }

    public static Context getIndicatorContext(PublishPageFragment o) {
        return o.mContext;
    }

    public static Context getNormalColorContext(PublishPageFragment o) {
        return o.mContext;
    }

    public static Context getSelectedColorContext(PublishPageFragment o) {
        return o.mContext;
    }

    public static Context getSingleUploadContext(PublishPageFragment o) {
        return o.mContext;
    }

    public static Context getTextPublishContext(PublishPageFragment o) {
        return o.mContext;
    }

    public static Context getUploadListContext(PublishPageFragment o) {
        return o.mContext;
    }

    public static Context getUploadResultContext(PublishPageFragment o) {
        return o.mContext;
    }
}
