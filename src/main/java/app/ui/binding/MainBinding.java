package app.ui.binding;

import base.ViewBindingBase;

/** View binding of the main page, as the ad listeners see it: the native ad's loading frame. */
public abstract class MainBinding
implements ViewBindingBase {
    public final IncludeTwoButtonsBinding adLoading;

    protected MainBinding(IncludeTwoButtonsBinding adLoading) {
        this.adLoading = adLoading;
    }

}
