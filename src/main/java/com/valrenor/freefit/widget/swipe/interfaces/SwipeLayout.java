package com.valrenor.freefit.widget.swipe.interfaces;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A list row that slides left to show the actions under it. The first child is the bottom
 * (actions) view, the last the surface; a tap and a double tap on the row are reported.
 */
public class SwipeLayout extends FrameLayout {

    public enum ShowMode {
        LayDown, PullOut
    }

    public enum Status {
        Middle, Open, Close
    }

    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    public interface OnClickListener {
        /** surface: the tap was on the surface (not on the revealed actions). */
        void onClick(SwipeLayout layout, boolean surface);
    }

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final GestureDetector gestureDetector;
    private ShowMode showMode = ShowMode.PullOut;
    private OnClickListener onceClickListener;
    private OnClickListener doubleClickListener;
    private float dragX;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setSurfaceOffset(getSurfaceOffset() - distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onceClickListener != null) {
                    onceClickListener.onClick(SwipeLayout.this, isOnSurface(e));
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleClickListener != null) {
                    doubleClickListener.onClick(SwipeLayout.this, isOnSurface(e));
                }
                return true;
            }
        });
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setShowMode(ShowMode showMode) {
        this.showMode = showMode;
    }

    public void setOnceClickListener(OnClickListener listener) {
        this.onceClickListener = listener;
    }

    public void setOnDoubleClickListener(OnClickListener listener) {
        this.doubleClickListener = listener;
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        swipeListeners.remove(listener);
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public View getCurrentBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    public Status getOpenStatus() {
        float offset = getSurfaceOffset();
        if (offset == 0) {
            return Status.Close;
        }
        return offset <= -bottomWidth() ? Status.Open : Status.Middle;
    }

    public void open() {
        setSurfaceOffset(-bottomWidth());
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            listener.onOpen(this);
        }
    }

    public void close() {
        setSurfaceOffset(0);
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            listener.onClose(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragX = ev.getX();
            gestureDetector.onTouchEvent(ev);
            return false;
        }
        // A horizontal drag is taken from the children so the row slides.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - dragX) > 20;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (getSurfaceOffset() < -bottomWidth() / 2f) {
                open();
            } else if (getSurfaceOffset() != 0) {
                close();
            }
        }
        return true;
    }

    private boolean isOnSurface(MotionEvent e) {
        View surface = getSurfaceView();
        return surface != null && e.getX() < surface.getRight() + surface.getTranslationX();
    }

    private int bottomWidth() {
        View bottom = getCurrentBottomView();
        return bottom == null ? 0 : bottom.getWidth();
    }

    private float getSurfaceOffset() {
        View surface = getSurfaceView();
        return surface == null ? 0 : surface.getTranslationX();
    }

    private void setSurfaceOffset(float offset) {
        View surface = getSurfaceView();
        if (surface != null) {
            surface.setTranslationX(Math.max(-bottomWidth(), Math.min(0, offset)));
        }
    }
}
