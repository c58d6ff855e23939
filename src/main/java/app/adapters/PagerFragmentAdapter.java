/*
 * Pages a fixed list of fragments in a ViewPager, using each fragment's own view as the page
 * object. instantiateItem adds a fragment that is not yet added to the FragmentManager and runs
 * the transaction at once, so its view exists. destroyItem only detaches that view, and
 * isViewFromObject matches page and view by identity.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class PagerFragmentAdapter extends PagerAdapter {


    public List<Fragment> fragments;
    public FragmentManager fragmentManager;

    public PagerFragmentAdapter(List<Fragment> fragmentList, FragmentManager fragmentManager) {
        this.fragments = fragmentList;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The fragment stays added, so a later instantiateItem reuses the same view.
        container.removeView(fragments.get(position).getView());
    }

    /**
     * Adds the fragment to the manager the first time its page is shown, then puts its view in the
     * container. The page object is the fragment's view.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if (!fragment.isAdded()) {
            fragmentManager.beginTransaction().add(fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
            // Running pending transactions at once makes getView available on the next line.
            fragmentManager.executePendingTransactions();
        }
        View view = fragment.getView();
        // Skips addView when the view already has a parent, because adding it again would throw.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
