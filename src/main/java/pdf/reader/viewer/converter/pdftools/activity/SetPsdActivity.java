/*
 * Encrypts a PDF in place with a password the user types twice. onCreate reads the record list
 * from the "data" extra, shows its name, attaches a watcher to each text field and sends submit
 * taps to setPassword. setPassword checks that the fields agree and then loads the whole file into
 * memory. It applies a 128-bit standard protection policy and saves over the same path. A success
 * closes the screen; an IOException leaves it open with a failure toast.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.file.manager.PdfUtils;
import app.ui.listeners.SetPsdConfirmWatcher;
import app.ui.listeners.SetPsdTextWatcher;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import pdf.reader.viewer.converter.pdftools.base.BaseActivity;

/**
 * Sets a password on the file of the record in "data": the file is saved over, encrypted.
 */
public class SetPsdActivity extends BaseActivity {
    /**
     * Record strings from the caller: index 0 is the name shown at the top, and index 4 is the
     * path of the file that gets encrypted.
     */
    public List<String> fileInfo;
    public EditText passwordEdit;
    public EditText confirmEdit;
    public TextView submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_psd);
        initWindow();
        fileInfo = (List<String>) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.set_psd_name)).setText(fileInfo.get(0));
        passwordEdit = (EditText) findViewById(R.id.set_psd_password);
        confirmEdit = (EditText) findViewById(R.id.set_psd_confirm);
        submitButton = (TextView) findViewById(R.id.set_psd_submit);
        passwordEdit.addTextChangedListener(new SetPsdTextWatcher(this));
        confirmEdit.addTextChangedListener(new SetPsdConfirmWatcher(this));
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPassword();
            }
        });
    }

    public void setPassword() {
        String password = passwordEdit.getText().toString();
        // The same rule the watchers show on the button
        if (password.equals("") || !password.equals(confirmEdit.getText().toString())) {
            return;
        }
        File file = new File(fileInfo.get(4));
        try {
            // Read into memory first, so the file itself can be written over
            PDDocument document = PDDocument.load(Files.readAllBytes(file.toPath()));
            // One password serves as both the owner and the user password, and a fresh
            // AccessPermission is passed as the permission set.
            StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, new AccessPermission());
            policy.setEncryptionKeyLength(128);
            document.protect(policy);
            document.save(file);
            document.close();
            PdfUtils.showToast(this, R.string.psd_done);
            // The screen closes only after a successful save, so after a failure the user can edit
            // the fields and submit again.
            finish();
        } catch (IOException e) {
            PdfUtils.showToast(this, R.string.psd_failed);
        }
    }
}
