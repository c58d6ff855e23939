// Stand-in for MuPDF's MuPDFAlert: an alert a document script raises, and the button that answered it.
package com.artifex.mupdfdemo;

public class MuPDFAlert {
    public enum ButtonPressed { None, Ok }

    public final String message;
    public ButtonPressed buttonPressed;

    public MuPDFAlert(String message) {
        this.message = message;
    }
}
