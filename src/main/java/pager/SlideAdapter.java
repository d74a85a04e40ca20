/*
 * Base for pagers whose page objects are the page views themselves. A subclass's instantiateItem
 * must add the view to the container and return it, since destroyItem removes that same object.
 */
package pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A PagerAdapter whose pages are views added to the pager: each page's view is its own key.
 */
public abstract class SlideAdapter extends PagerAdapter {

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
