package com.valrenor.freefit.widget.swipe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valrenor.freefit.widget.swipe.interfaces.SwipeLayout;
import com.valrenor.freefit.widget.swipe.util.Attributes;

import java.util.HashSet;
import java.util.Set;

/**
 * A list adapter whose rows are SwipeLayouts; in Single mode opening a row closes the others.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final SwipeItemManager mItemManger = new SwipeItemManager();

    /** The id of the SwipeLayout inside the row at position. */
    public abstract int getSwipeLayoutResourceId(int position);

    public Attributes.Mode getMode() {
        return mItemManger.mode;
    }

    public void setMode(Attributes.Mode mode) {
        mItemManger.mode = mode;
    }

    /** Tracks the rows' SwipeLayouts and keeps at most one open in Single mode. */
    public class SwipeItemManager {
        private final Set<SwipeLayout> layouts = new HashSet<>();
        private final Set<SwipeLayout> shownLayouts = new HashSet<>();
        private Attributes.Mode mode = Attributes.Mode.Single;
        private final SwipeLayout.SwipeListener listener = new SwipeLayout.SwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                if (mode == Attributes.Mode.Single) {
                    for (SwipeLayout other : new HashSet<>(shownLayouts)) {
                        if (other != layout) {
                            other.close();
                        }
                    }
                }
                shownLayouts.add(layout);
            }

            @Override
            public void onClose(SwipeLayout layout) {
                shownLayouts.remove(layout);
            }
        };

        public void bind(View view, int position) {
            SwipeLayout layout = view.findViewById(getSwipeLayoutResourceId(position));
            if (layout != null && layouts.add(layout)) {
                layout.addSwipeListener(listener);
            }
        }

        public void removeShownLayouts(SwipeLayout layout) {
            shownLayouts.remove(layout);
        }

        public void closeAllItems() {
            for (SwipeLayout layout : new HashSet<>(layouts)) {
                layout.close();
            }
            shownLayouts.clear();
        }
    }
}
