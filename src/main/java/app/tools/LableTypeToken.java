/*
 * Captures the generic type List<LableBean> so Gson can parse stored JSON into LableBean items.
 */
package app.tools;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import pdf.reader.viewer.converter.pdftools.entry.LableBean;

public class LableTypeToken extends TypeToken<List<LableBean>> {
    public LableTypeToken(LableFragment fragment) {
    }
}
