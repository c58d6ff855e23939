// Stand-in for MuPDF's OutlineActivityData: the outline shared between screens.
package com.artifex.mupdfdemo;

public class OutlineActivityData {
    public OutlineItem[] items;
    public int position;
    private static OutlineActivityData singleton;

    public static OutlineActivityData get() {
        if (singleton == null) {
            singleton = new OutlineActivityData();
        }
        return singleton;
    }
}
