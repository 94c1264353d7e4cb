/*
 * Serves a fixed, pre-inflated list of views to a ViewPager, one view per page. Each page's view
 * doubles as its key object, so pages are added to and removed from the container without being
 * recreated.
 */
package com.dalsavia.lookingfor.ui.guide;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
  private List<View> views;
  private Context context;

  public GuidePagerAdapter(List<View> views, Context context) {
    super();
    this.views = views;
    this.context = context;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // The same view instance is re-added each time the page comes into range, so it must have been
    // removed from its old parent first, which destroyItem does.
    container.addView(views.get(position));
    // The returned key is the view itself, which is what isViewFromObject compares against.
    return views.get(position);
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Removes by position rather than by the key object; both refer to the same view from the
    // list.
    container.removeView(views.get(position));
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // Identity comparison works because instantiateItem returns the page view as its key.
    return view == object;
  }

  @Override
  public int getCount() {
    return views.size();
  }
}
