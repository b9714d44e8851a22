package app.settings2;

import androidx.lifecycle.ViewModel;

import app.adlistener.ProviderLambda;
import util.base.LazyKt;
import util.base.LazyState;

public final class SettingsViewModel extends ViewModel {

    public final LazyState state = LazyKt.lazy(ProviderLambda.INSTANCE);
}
