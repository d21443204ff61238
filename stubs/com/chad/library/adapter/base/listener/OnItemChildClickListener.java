// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (CymChad, JitPack only): the members the app calls.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/** Added with addOnItemTouchListener: a tap on a child view registered with addOnClickListener. */
public abstract class OnItemChildClickListener implements RecyclerView.OnItemTouchListener {
    private float downX, downY;

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP
                && Math.abs(e.getX() - downX) < 20 && Math.abs(e.getY() - downY) < 20) {
            View item = rv.findChildViewUnder(e.getX(), e.getY());
            if (item == null) return false;
            RecyclerView.ViewHolder holder = rv.getChildViewHolder(item);
            if (!(holder instanceof BaseViewHolder) || !(rv.getAdapter() instanceof BaseQuickAdapter)) return false;
            for (int id : ((BaseViewHolder) holder).getChildClickViewIds()) {
                View child = item.findViewById(id);
                if (child == null || !child.isShown()) continue;
                Rect r = new Rect();
                child.getGlobalVisibleRect(r);
                int[] loc = new int[2];
                rv.getLocationOnScreen(loc);
                if (r.contains((int) e.getX() + loc[0], (int) e.getY() + loc[1])) {
                    onSimpleItemChildClick((BaseQuickAdapter) rv.getAdapter(), child, holder.getLayoutPosition());
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
