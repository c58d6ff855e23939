/*
 * Captures List of LableBean as a runtime type for Gson, so a JSON array can be read back as a
 * typed list of that bean.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import pdf.reader.viewer.converter.pdftools.activity.PDFEditorActivity;
import pdf.reader.viewer.converter.pdftools.entry.LableBean;

public class LabelListTypeToken extends TypeToken<List<LableBean>> {
    public LabelListTypeToken(PDFEditorActivity activity) {}
}
