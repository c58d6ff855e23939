/*
 * Shows a saved list of labels for one document, keyed by the "data" argument. The JSON stored
 * under that key, read through PdfUtils.getUserInfo, is parsed into LableBean items and copied
 * into LableView; an empty-state text is shown when nothing parses. It also listens on EventBus
 * for type-9 messages, which switch the screen to that empty state.
 */
package app.tools;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.BaseFragment;
import app.file.manager.PdfUtils;
import app.message.EventMessage;

import com.bumptech.glide.R;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pdf.reader.viewer.converter.pdftools.entry.LableBean;
import pdf.reader.viewer.converter.pdftools.views.LableView;

public class LableFragment extends BaseFragment {
    public String dataKey;
    public LableView labelView;
    public TextView emptyText;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetPages(EventMessage m) {
        // Only switches visibility; labelList keeps its items.
        if (m.getType() == 9) {
            labelView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadData() {
        Log.e("pdfreader_fragment", "LableFragment");

        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        Bundle arguments = getArguments();
        if (arguments != null) {
            dataKey = arguments.getString("data");
        }

        emptyText = (TextView) findViewById(R.id.text);

        labelView = (LableView) findViewById(free.pdf.reader.viewer.converter.pdftool.R.id.dk);

        Type type = new LableTypeToken(this).getType();
        // LableTypeToken supplies the full generic type, so Gson builds LableBean objects instead
        // of generic maps.
        List<LableBean> list = (List<LableBean>) PdfUtils.fromJson(PdfUtils.getUserInfo(dataKey), type);


        if (null != list && list.size() != 0) {
            labelView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            // Cleared before adding, so a reload never duplicates labels.
            labelView.labelList.clear();
            labelView.labelList.addAll(list);
            // labelView receives the same key the labels were read from.
            labelView.dataKey = dataKey;
            labelView.adapter.notifyDataSetChanged();
        } else {
            labelView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(activity).inflate(free.pdf.reader.viewer.converter.pdftool.R.layout.at, null);
    }
}
