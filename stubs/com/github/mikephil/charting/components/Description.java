// Stand-in for MPAndroidChart 3.1 (PhilJay, JitPack only): the members the app calls; draws the data it is given.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }
}
