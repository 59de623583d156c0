/*
 * Stand-in for SmartRefreshLayout 1.1's SmartRefreshLayout view (com.scwang.smartrefresh.layout),
 * which no registry here serves. Written from the project's callers, not from the library's code:
 * a ViewGroup holding one content child. A vertical drag down while the child can't scroll further
 * up (or up while it can't scroll further down) moves the child; let go past 60dp and onRefresh
 * (or onLoadMore) is called and the child stays moved until finishRefresh (finishLoadMore).
 * Without a listener, that direction's drag is off.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final int touchSlop;
    private final int trigger;
    private float startY;
    private int dragMode; // 1 pulling down, -1 pulling up, 0 none
    private boolean busy; // refreshing or loading more

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * Attributes set in XML, such as srlEnableLoadMore, are not read in this stub, unlike
     * SmartRefreshLayout, which takes its srl options from them.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View c = content();
        int w = 0, h = 0;
        if (c != null) {
            measureChild(c, widthMeasureSpec, heightMeasureSpec);
            w = c.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            h = c.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View c = content();
        if (c != null) {
            c.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + c.getMeasuredWidth(), getPaddingTop() + c.getMeasuredHeight());
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        // the child's scrolling must not stop this layout from watching for the pull
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    private void decide(float y) {
        float dy = y - startY;
        if (dy > touchSlop && refreshListener != null && !content().canScrollVertically(-1)) {
            dragMode = 1;
        } else if (dy < -touchSlop && loadMoreListener != null && !content().canScrollVertically(1)) {
            dragMode = -1;
        }
        if (dragMode != 0) {
            startY = y;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (busy || content() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                dragMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 0) {
                    decide(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = 0;
                break;
        }
        return dragMode != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View c = content();
        if (busy || c == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                dragMode = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 0) {
                    decide(ev.getY());
                } else {
                    float dy = ev.getY() - startY;
                    // Only the content child moves in this stub and the gap it opens stays empty,
                    // unlike SmartRefreshLayout, which shows a header or footer view in that space
                    // while pulling and refreshing.
                    c.setTranslationY((dragMode > 0 ? Math.max(0, dy) : Math.min(0, dy)) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int mode = dragMode;
                dragMode = 0;
                if (mode != 0 && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(c.getTranslationY()) >= trigger) {
                    start(mode);
                } else {
                    c.animate().translationY(0);
                }
                return true;
        }
        return true;
    }

    private void start(int mode) {
        busy = true;
        content().setTranslationY(mode * trigger);
        if (mode > 0) {
            refreshListener.onRefresh(this);
        } else {
            loadMoreListener.onLoadMore(this);
        }
    }

    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            busy = false;
            if (content() != null) {
                content().animate().translationY(0);
            }
        }
    };

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(finish, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(finish, delayed);
        return this;
    }
}
