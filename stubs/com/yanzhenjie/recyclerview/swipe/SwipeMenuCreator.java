// Stand-in for yanzhenjie SwipeRecyclerView 1.x (JitPack only, not served).
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
