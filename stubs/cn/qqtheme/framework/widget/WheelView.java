// Stands in for AndroidPicker's WheelView (cn.qqtheme.framework, not served): a vertical wheel of
// text items. The selected item sits in the middle between two divider lines; dragging and flinging
// scroll it (the fling and settle steps are WheelFlingTask and WheelScrollTask), and the listener
// hears the item it settles on.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WheelView extends View {
    private static final int MSG_INVALIDATE = 1000;
    private static final int MSG_SETTLE = 2000;
    private static final int MSG_SELECTED = 3000;

    /** Runs the scroll steps on the main thread. */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_SETTLE) {
                settle();
            } else if (msg.what == MSG_SELECTED) {
                select();
            }
        }
    };
    /** Scroll distance in pixels from the item at initialPosition. */
    public float scrollOffset;
    public boolean loopEnabled;
    public float itemHeight;
    public int initialPosition;

    private final List<String> items = new ArrayList<>();
    private int offset = 3;
    private int textColorNormal = 0xFF999999;
    private int textColorFocus = 0xFF0288CE;
    private PanelStyle dividerConfig = new PanelStyle();
    private ItemSelectedListener onItemSelectListener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final GestureDetector gestureDetector;
    private final Timer timer = new Timer("WheelView", true);
    private TimerTask task;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                stopScrolling();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollOffset += distanceY;
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                start(new WheelFlingTask(WheelView.this, velocityY));
                return true;
            }
        });
    }

    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<?> list) {
        setItems(list, 0);
    }

    public void setItems(List<?> list, int index) {
        stopScrolling();
        items.clear();
        for (Object item : list) {
            items.add(String.valueOf(item));
        }
        setSelectedIndex(index);
    }

    public void setSelectedIndex(int index) {
        initialPosition = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        scrollOffset = 0;
        invalidate();
    }

    public int getSelectedIndex() {
        return initialPosition;
    }

    public void setOnItemSelectListener(ItemSelectedListener listener) {
        onItemSelectListener = listener;
    }

    public void setTextSize(float sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        itemHeight = textPaint.getTextSize() * 2.5f;
        requestLayout();
    }

    public void setTextColor(int normalColor, int focusColor) {
        textColorNormal = normalColor;
        textColorFocus = focusColor;
        invalidate();
    }

    public void setDividerConfig(PanelStyle config) {
        dividerConfig = config == null ? new PanelStyle() : config;
        invalidate();
    }

    /** The number of items shown above and below the selected one. */
    public void setOffset(int offset) {
        this.offset = Math.max(1, offset);
        requestLayout();
    }

    public void setCycleDisable(boolean cycleDisable) {
        loopEnabled = !cycleDisable;
    }

    public void stopScrolling() {
        if (task != null) {
            task.cancel();
            task = null;
            timer.purge();
        }
    }

    private void start(TimerTask newTask) {
        stopScrolling();
        task = newTask;
        timer.schedule(newTask, 0, 10);
    }

    /** Scrolls the rest of the way to the nearest item. */
    private void settle() {
        float rest = scrollOffset % itemHeight;
        if (rest < 0) {
            rest += itemHeight;
        }
        start(new WheelScrollTask(this, (int) (rest > itemHeight / 2 ? itemHeight - rest : -rest)));
    }

    private void select() {
        if (items.isEmpty()) {
            return;
        }
        int index = initialPosition + Math.round(scrollOffset / itemHeight);
        index = loopEnabled ? Math.floorMod(index, items.size()) : Math.max(0, Math.min(index, items.size() - 1));
        initialPosition = index;
        scrollOffset = 0;
        invalidate();
        if (onItemSelectListener != null) {
            onItemSelectListener.onSelected(index);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && task == null) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * (offset * 2 + 1));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        int first = (int) Math.floor(scrollOffset / itemHeight);
        float shift = scrollOffset - first * itemHeight;
        float textShift = (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = -offset - 1; i <= offset + 1; i++) {
            int index = initialPosition + first + i;
            if (loopEnabled) {
                index = Math.floorMod(index, items.size());
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + i * itemHeight - shift;
            textPaint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? textColorFocus : textColorNormal);
            canvas.drawText(items.get(index), getWidth() / 2f, y - textShift, textPaint);
        }
        if (dividerConfig.visible) {
            linePaint.setColor(dividerConfig.color);
            linePaint.setAlpha(dividerConfig.alpha);
            canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
            canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        }
    }
}
