// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX AppCompat): the app's screens
// need no more than the FragmentActivity it extends.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Adds nothing to FragmentActivity; AppCompat's class adds getSupportActionBar and its delegate.
 */
public class AppCompatActivity extends FragmentActivity {
}
