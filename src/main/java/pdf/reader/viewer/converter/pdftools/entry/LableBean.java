/*
 * Holds a saved page marker made of a page number, a timestamp and a display name derived from the
 * page.
 */
package pdf.reader.viewer.converter.pdftools.entry;

import common.util.text.strings.StringUtils;

import java.io.Serializable;

public class LableBean implements Serializable {
    public long date;
    public String name;
    public int page;

    public LableBean(int page, long date) {
        // The name is built once from the page here and is not recomputed if page is later
        // changed.
        this.name = StringUtils.concat("Page ", page);
        this.page = page;
        this.date = date;
    }

    @Override
    public String toString() {
        // Produces text such as LableBean{name='…', page=3, date=…}, with the name quoted in
        // single quotes.
        StringBuilder builder = StringUtils.newBuilder("LableBean{name='");
        StringUtils.append(builder, this.name, '\'', ", page=");
        builder.append(this.page);
        builder.append(", date=");
        builder.append(this.date);
        builder.append('}');
        return builder.toString();
    }
}
