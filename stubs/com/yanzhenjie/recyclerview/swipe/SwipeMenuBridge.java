// Stand-in for yanzhenjie SwipeRecyclerView 1.x (JitPack only, not served): which menu item of which
// row was clicked (direction -1 is the right menu).
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {
    private final int direction;
    private final int position;
    private final int adapterPosition;

    public SwipeMenuBridge(int direction, int position, int adapterPosition) {
        this.direction = direction;
        this.position = position;
        this.adapterPosition = adapterPosition;
    }

    public void closeMenu() {
    }

    public int getDirection() { return direction; }
    public int getPosition() { return position; }
    public int getAdapterPosition() { return adapterPosition; }
}
