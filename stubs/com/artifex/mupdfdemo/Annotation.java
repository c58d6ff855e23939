// Stand-in for MuPDF's Annotation: page (counted from 1), PDF subtype and text of one annotation.
package com.artifex.mupdfdemo;

public class Annotation {
    public final int page;
    public final String type;
    public final String str;

    public Annotation(int page, String type, String str) {
        this.page = page;
        this.type = type;
        this.str = str;
    }
}
