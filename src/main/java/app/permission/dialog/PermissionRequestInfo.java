/*
 * Plain mutable holder pairing one request code with the permissions it covers.
 */
package app.permission.dialog;

/**
 * One permission request shown in a rationale dialog: its request code and the permissions asked.
 */
public class PermissionRequestInfo {
    public int requestCode;
    public String[] permissions;
}
