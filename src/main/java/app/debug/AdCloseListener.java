/*
 * Routes an ad's closed or failed-to-show callback back to one of three fragments, chosen by kind,
 * and passes along the stored flag. Both callbacks take the same path, so the fragment carries on
 * whether or not the ad was shown.
 */
package app.debug;

import app.listener.Listener;
import alldocument.ui.CleanerFragment;
import app.focus.SearchFragment;
import base.BaseFragment;

public final class AdCloseListener extends Listener {
    /**
     * 0 calls DocumentListFragment.showFocusPrompt, 1 calls CleanerFragment.showBanner, and any
     * other value calls SearchFragment.showTip. The target must be of the matching class, or the
     * cast throws.
     */
    public final int kind;
    public final BaseFragment target;
    public final boolean closeFlag;

    public AdCloseListener(BaseFragment baseFragment, boolean centered, int complete) {
        super();
        this.kind = complete;
        this.target = baseFragment;
        this.closeFlag = centered;
    }

    @Override
    public final void onAdClosed() {
        switch (this.kind) {
            case 0:
                DocumentListFragment.showFocusPrompt((DocumentListFragment) this.target, this.closeFlag);
                break;
            case 1:
                CleanerFragment.showBanner((CleanerFragment) this.target, this.closeFlag);
                break;
            default:
                SearchFragment.showTip((SearchFragment) this.target, this.closeFlag);
                break;
        }
    }

    @Override
    public final void onAdShowFailed(int code, String errorMsg) {
        switch (this.kind) {
            case 0:
                DocumentListFragment.showFocusPrompt((DocumentListFragment) this.target, this.closeFlag);
                break;
            case 1:
                CleanerFragment.showBanner((CleanerFragment) this.target, this.closeFlag);
                break;
            default:
                SearchFragment.showTip((SearchFragment) this.target, this.closeFlag);
                break;
        }
    }
}
