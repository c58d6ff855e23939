package app.adapters;

import a.k.a.f_2;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;

public class PagerFragmentAdapter extends a.t.a.a_2 {


    public List<Fragment> fragments;
    public f_2 fragmentManager;

    public PagerFragmentAdapter(List<Fragment> fragmentList, f_2 fragmentManager) {
        this.fragments = fragmentList;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int b() {
        // One page per fragment; an empty list gives zero.
        return fragments.size();
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        // Removes only the view of the fragment at this position from the container; the list is
        // unchanged.
        container.removeView(fragments.get(position).getView());
    }
}
