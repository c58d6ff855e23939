// Stand-in for pub.devrel.easypermissions.RationaleDialogFragment (EasyPermissions library): the
// rationale dialog for hosts without the support fragment manager. Every screen of the app is an
// AppCompatActivity, so RationaleDialogFragmentCompat is the one shown; this is its type only.
package pub.devrel.easypermissions;

public class RationaleDialogFragment extends android.app.DialogFragment {
}
