// Stand-in for MuPDF's SearchTaskResult: the last text found and its page (from 0).
package com.artifex.mupdfdemo;

public class SearchTaskResult {
    public final String txt;
    public final int pageNumber;
    private static SearchTaskResult singleton;

    /**
     * Takes no hit boxes, unlike MuPDF's.
     */
    public SearchTaskResult(String txt, int pageNumber) {
        this.txt = txt;
        this.pageNumber = pageNumber;
    }

    public static SearchTaskResult get() {
        return singleton;
    }

    public static void set(SearchTaskResult r) {
        singleton = r;
    }
}
