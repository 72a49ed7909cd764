package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Keeps a TabLayout in step with a ViewPager2 (material's TabLayoutMediator), handing each tab to
 * the callback as a Tab that also takes a long id (given to the tab's view).
 */
public class TabMediator {
    private final TabLayoutMediator mediator;

    public TabMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy strategy) {
        // A fresh Tab wrapper is made on each call. It holds only the material tab.
        mediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> strategy.onConfigureTab(new Tab(tab), position));
    }

    public void attach() {
        // Creates the tabs and calls the strategy once for each page. A mediator that is already
        // attached throws IllegalStateException.
        mediator.attach();
    }

    public interface TabConfigurationStrategy {
        void onConfigureTab(Tab tab, int position);
    }

    public static class Tab {
        private final TabLayout.Tab tab;

        Tab(TabLayout.Tab tab) {
            this.tab = tab;
        }

        public void setText(CharSequence text) {
            tab.setText(text);
        }

        public void setId(Long id) {
            // Keeps only the low 32 bits: 4294967297L becomes 1. A null id throws
            // NullPointerException.
            tab.view.setId(id.intValue());
        }
    }
}
