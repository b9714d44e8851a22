package webkit.compat;

import com.bumptech.glide.e_2;

import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import adapters.BoundaryAdapter;
import fallback.AppContext;
import proxy.BoundaryProxies;

public abstract class WebViewProviderLoader {

    public static final WebViewProviderFactory factory;

    static {
        WebViewProviderFactory providerFactory;
        try {
            providerFactory = new BoundaryAdapter((WebViewProviderFactoryBoundaryInterface) BoundaryProxies.create(WebViewProviderFactoryBoundaryInterface.class, e_2.g()), 7);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (ClassNotFoundException unused) {
            providerFactory = new AppContext();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
        factory = providerFactory;
    }
}
