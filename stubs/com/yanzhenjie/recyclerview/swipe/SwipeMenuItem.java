// Stand-in for yanzhenjie SwipeRecyclerView 1.x (JitPack only, not served): one menu item's look.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;

public class SwipeMenuItem {
    private int background;
    private int textColor;
    private String text;
    private int width;
    private int height;

    public SwipeMenuItem(Context context) {
    }

    public SwipeMenuItem setBackground(int resId) { this.background = resId; return this; }
    public SwipeMenuItem setTextColor(int color) { this.textColor = color; return this; }
    public SwipeMenuItem setText(String text) { this.text = text; return this; }
    public SwipeMenuItem setWidth(int width) { this.width = width; return this; }
    public SwipeMenuItem setHeight(int height) { this.height = height; return this; }

    public String getText() { return text; }
}
