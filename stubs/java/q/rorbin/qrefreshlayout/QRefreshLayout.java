// Stand-in for the QRefreshLayout library (q.rorbin.qrefreshlayout): a layout around one scrolling child. Pulling the
// child down from its top calls RefreshHandler.onRefresh, pulling it up from its end (with load-more enabled) calls
// onLoadMore; the child stays moved aside until refreshComplete / loadMoreComplete.
package q.rorbin.qrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import q.rorbin.qrefreshlayout.listener.RefreshHandler;

public class QRefreshLayout extends FrameLayout {
    private final int slop;
    private final int trigger;
    private RefreshHandler handler;
    private boolean loadMoreEnable;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public QRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setRefreshHandler(RefreshHandler handler) {
        this.handler = handler;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    public void refreshComplete() {
        refreshing = false;
        settle();
    }

    public void loadMoreComplete() {
        loading = false;
        settle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            return false;
        }
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && direction(e.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float dy = e.getY() - downY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (direction(dy) != 0) {
                    // Only the child moves, by half the pull; unlike the library, no refresh
                    // header or load-more footer is drawn in the gap.
                    getChildAt(0).setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                int d = direction(dy);
                if (d != 0 && Math.abs(dy) >= trigger) {
                    getChildAt(0).setTranslationY(d * trigger / 2f);
                    if (d > 0) {
                        refreshing = true;
                        handler.onRefresh(this);
                    } else {
                        loading = true;
                        handler.onLoadMore(this);
                    }
                } else {
                    settle();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return true;
        }
    }

    private int direction(float dy) {
        if (handler == null || getChildCount() == 0 || Math.abs(dy) < slop) {
            return 0;
        }
        View child = getChildAt(0);
        if (dy > 0 && !refreshing && !child.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < 0 && loadMoreEnable && !loading && !child.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    private void settle() {
        if (getChildCount() > 0 && !refreshing && !loading) {
            getChildAt(0).setTranslationY(0);
        }
    }
}
