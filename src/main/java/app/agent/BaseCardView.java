/*
 * Base for view-based pages: the constructor reads arguments, inflates the layout without
 * attaching it, and calls init(), so subclasses may use findViewById() in init() but must call
 * addToParent() to show the view. Loading and shown-state calls pass down chains that end in
 * requestFemaleInfo() and setPageSelected(), and lifecycle events from the hosting activity are
 * mapped to onResume, onPause, onStop and a once-only destroy.
 */
package app.agent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.online.common.utils.ScreenDimenUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * A page of the main screens that is not a Fragment: it inflates getLayoutId() for a container,
 * runs init(), is attached by addToParent() and follows the hosting activity's lifecycle once
 * subscribeActivityLifeCycle() is called.
 * <p>
 * Pages are loaded and shown through several names (load, refresh, refreshCurrentPage, loadData,
 * refreshData, requestFemaleInfo; setSelected, setSelectedState, setShownState, setShown, setShowed, setPageSelected). Each name
 * hands on to the next one, so a page answers whichever of them it overrides.
 */
public abstract class BaseCardView implements LifecycleEventObserver {
    public Context mContext;
    public ViewGroup parentView;
    public View contentView;
    /**
     * shown, showed and pageSelected are written together by setShown(), so they hold the same
     * value unless a subclass overrides a step of the chain.
     */
    public boolean shown;
    public boolean showed;
    public boolean pageSelected;
    /**
     * Set by the first onDestroy(Object); later calls return at once.
     */
    public boolean destroyed;

    /**
     * The constructor calls overridable methods (processArguments, getLayoutId, init) before
     * subclass field initializers run, so a subclass must not rely on its own initialized fields
     * there.
     */
    public BaseCardView(Context context, ViewGroup parentView, Object... args) {
        this.mContext = context;
        this.parentView = parentView;
        // Arguments are read before the layout is inflated, because init() may depend on them.
        processArguments(args);
        // Inflated with attachToRoot false: parentView only supplies layout params, and the view
        // stays detached until addToParent().
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), parentView, false);
        init();
    }

    public void processArguments(Object... args) {
    }

    public abstract int getLayoutId();

    public abstract void init();

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void addToParent() {
        // The parent check keeps a second call from adding the same view again, which
        // ViewGroup.addView rejects for a child that already has a parent.
        if (parentView != null && contentView != null && contentView.getParent() == null) {
            parentView.addView(contentView);
        }
    }

    public void subscribeActivityLifeCycle() {
        // Only a Context that is a LifecycleOwner (such as an AppCompatActivity) can be observed;
        // with any other context the page gets no lifecycle callbacks.
        if (mContext instanceof LifecycleOwner) {
            ((LifecycleOwner) mContext).getLifecycle().addObserver(this);
        }
    }

    /** Pads the content by the status bar height (pages drawn under a transparent status bar). */
    public void setStatusHeight() {
        // The status bar height is added to the current top padding, so calling this twice pads
        // twice.
        if (contentView != null) {
            contentView.setPadding(contentView.getPaddingLeft(),
                    contentView.getPaddingTop() + ScreenDimenUtil.getInstance().getStatusBarHeight(),
                    contentView.getPaddingRight(), contentView.getPaddingBottom());
        }
    }

    // ---- loading -------------------------------------------------------------------------

    public void load() {
        // load() reaches requestFemaleInfo() through refresh, refreshCurrentPage, loadData and
        // refreshData; overriding any step cuts the chain below it unless the override calls
        // super.
        refresh();
    }

    public void refresh() {
        refreshCurrentPage();
    }

    public void refreshCurrentPage() {
        loadData();
    }

    public void loadData() {
        refreshData();
    }

    public void refreshData() {
        requestFemaleInfo();
    }

    public void requestFemaleInfo() {
    }

    // ---- shown state ---------------------------------------------------------------------

    public void setSelected(boolean selected) {
        // setSelected(true) ends with shown, showed and pageSelected all true.
        setSelectedState(selected);
    }

    public void setSelectedState(boolean selected) {
        setShownState(selected);
    }

    public void setShownState(boolean state) {
        setShown(state);
    }

    public void setShown(boolean shown) {
        this.shown = shown;
        setShowed(shown);
    }

    public void setShowed(boolean showed) {
        this.showed = showed;
        setPageSelected(showed);
    }

    public void setPageSelected(boolean selected) {
        this.pageSelected = selected;
    }

    // ---- EventBus ------------------------------------------------------------------------

    public void register(Object subscriber) {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first; unregister is guarded the same way.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public void registerEventBus(Object subscriber) {
        register(subscriber);
    }

    public void unregisterEventBus(Object subscriber) {
        unregister(subscriber);
    }

    // ---- lifecycle -----------------------------------------------------------------------

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                onResume();
                break;
            case ON_PAUSE:
                onPause();
                break;
            case ON_STOP:
                onStop();
                break;
            case ON_DESTROY:
                // Destroy goes through onDestroy(Object) so the destroyed flag stops a second run
                // when the host also calls release().
                onDestroy(this);
                break;
            default:
                break;
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /** Releases the page (called by the host when it goes away). */
    public void release(Object host) {
        onReleaseViews(host);
    }

    public void onReleaseViews(Object host) {
        onDestroy(host);
    }

    /** Stops following the lifecycle and runs onDestroy() once, however the page is released. */
    public void onDestroy(Object owner) {
        if (destroyed) {
            return;
        }
        destroyed = true;
        if (mContext instanceof LifecycleOwner) {
            ((LifecycleOwner) mContext).getLifecycle().removeObserver(this);
        }
        onDestroy();
    }
}
