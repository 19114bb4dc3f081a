/*
 * Keeps the tabbed pager in step with page changes: on each selection it asks the owner to create
 * or reload that page, then marks only the selected page as showed.
 */
package app.agent;

import androidx.viewpager.widget.ViewPager;

public final class TabPageListener implements ViewPager.OnPageChangeListener {
    
    public final TabbedPagerView owner;
    
    public TabPageListener(TabbedPagerView owner) {
        this.owner = owner;
    }
    
    @Override
    public void onPageScrollStateChanged(int position) {
    }
    
    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }
    
    @Override
    public void onPageSelected(int position) {
        owner.showPage(position);
        int counter = 0;
        for (BaseCardView page : owner.pages) {
            if (page != null) {
                page.setShowed(position == counter);
            }
            // The counter advances even for empty slots, so it always equals the array index being
            // compared with position.
            counter++;
        }
        
    }
}
