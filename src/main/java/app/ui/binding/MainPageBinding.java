/*
 * Inflates activity_main and binds its pager, logo, card pair include, navigation bar, content and
 * banner frames, and four Lottie frame includes. inflate checks each view in a fixed order, with
 * missingId tracking the id being tried, and builds the binding only when all ten are present. The
 * four frame includes are bound last, inside the constructor call. The native ad frame binding
 * also becomes MainBinding's adLoading, and navigateBar and tabBar hold the same bar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.c_2;
import com.zalvifen.focus.R;
import com.zalvifen.focus.ui.view.navigate.HomeNavigateBar;

/** View binding of the main page (activity_main). */
public final class MainPageBinding
extends MainBinding {
    public final ConstraintLayout root;
    public final ViewPager2 pager;
    public final AppCompatImageView logo;
    public final CardPairBinding cardPair;
    public final HomeNavigateBar navigateBar;
    /**
     * This is the same object as navigateBar.
     */
    public final HomeNavigateBar tabBar;
    public final FrameLayout contentView;
    public final FrameLayout bannerView;
    public final IncludeTwoButtonsBinding nativeLayout;
    public final IncludeTwoButtonsBinding progress;
    public final IncludeTwoButtonsBinding footer;
    public final IncludeTwoButtonsBinding fabContainer;

    /**
     * nativeLayout is passed to the superclass first, so adLoading and nativeLayout are the same
     * binding.
     */
    public MainPageBinding(ConstraintLayout constraintLayout, ViewPager2 viewPager2, AppCompatImageView appCompatImageView, CardPairBinding cardPairBinding, HomeNavigateBar homeNavigateBar, FrameLayout frameLayout, FrameLayout frameLayout2, IncludeTwoButtonsBinding nativeLayout, IncludeTwoButtonsBinding progress, IncludeTwoButtonsBinding footer, IncludeTwoButtonsBinding fabContainer) {
        super(nativeLayout);
        this.root = constraintLayout;
        this.pager = viewPager2;
        this.logo = appCompatImageView;
        this.cardPair = cardPairBinding;
        this.navigateBar = homeNavigateBar;
        this.tabBar = homeNavigateBar;
        this.contentView = frameLayout;
        this.bannerView = frameLayout2;
        this.nativeLayout = nativeLayout;
        this.progress = progress;
        this.footer = footer;
        this.fabContainer = fabContainer;
    }

    public static MainPageBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, LayoutInflater builds no layout parameters from the root's layout_
        // attributes, and the root is returned unattached.
        View view = layoutInflater.inflate(R.layout.activity_main, null, false);
        int missingId = R.id.main_pager;
        ViewPager2 pager = (ViewPager2) c_2.Q(missingId, view);
        if (pager != null) {
            missingId = R.id.img_main_logo;
            AppCompatImageView logo = (AppCompatImageView) c_2.Q(missingId, view);
            if (logo != null) {
                missingId = R.id.include_cards;
                View cardsView = c_2.Q(missingId, view);
                if (cardsView != null) {
                    // The card pair include is bound as soon as it is found, before the navigation
                    // bar is checked, so anything CardPairBinding.bind throws surfaces before
                    // later ids are tried.
                    CardPairBinding cardPair = CardPairBinding.bind(cardsView);
                    missingId = R.id.main_navigate_bar;
                    HomeNavigateBar navigateBar = (HomeNavigateBar) c_2.Q(missingId, view);
                    if (navigateBar != null) {
                        missingId = R.id.main_content;
                        FrameLayout contentView = (FrameLayout) c_2.Q(missingId, view);
                        if (contentView != null) {
                            missingId = R.id.main_banner;
                            FrameLayout bannerView = (FrameLayout) c_2.Q(missingId, view);
                            if (bannerView != null) {
                                missingId = R.id.main_native_ad;
                                // Here the four frame includes are only checked for presence; each
                                // gets its binding later through IncludeTwoButtonsBinding.bind.
                                View nativeView = c_2.Q(missingId, view);
                                if (nativeView != null) {
                                    missingId = R.id.main_progress;
                                    View progressView = c_2.Q(missingId, view);
                                    if (progressView != null) {
                                        missingId = R.id.main_footer;
                                        View footerView = c_2.Q(missingId, view);
                                        if (footerView != null) {
                                            missingId = R.id.main_fab;
                                            View fabView = c_2.Q(missingId, view);
                                            if (fabView != null) {
                                                // The four bind calls run left to right as
                                                // arguments, so a frame without its animation stops
                                                // construction at the first such frame, in the order
                                                // native ad, progress, footer, fab, with the
                                                // exception naming loading_animation.
                                                return new MainPageBinding((ConstraintLayout) view, pager, logo, cardPair, navigateBar, contentView, bannerView,
                                                        IncludeTwoButtonsBinding.bind(nativeView), IncludeTwoButtonsBinding.bind(progressView),
                                                        IncludeTwoButtonsBinding.bind(footerView), IncludeTwoButtonsBinding.bind(fabView));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if main_banner gives null, missingId was last set to R.id.main_banner, so
        // the message names it and main_native_ad and the later ids are never tried.
        throw new NullPointerException(c_2.I("").concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
