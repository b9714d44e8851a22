/*
 * Picks the WebViewProviderFactory once, at class init: the object from e_2.g(), cast through
 * BoundaryInterfaceReflectionUtil and wrapped in BoundaryAdapter, or AppContext when the boundary
 * class is not found. Any other reflection failure is rethrown as a RuntimeException, which makes
 * class initialization fail.
 */
package webkit.compat;

import com.bumptech.glide.e_2;

import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import adapters.BoundaryAdapter;
import fallback.AppContext;

public abstract class WebViewProviderLoader {

    public static final WebViewProviderFactory factory;

    static {
        WebViewProviderFactory providerFactory;
        try {
            providerFactory = new BoundaryAdapter((WebViewProviderFactoryBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderFactoryBoundaryInterface.class, e_2.g()), 7);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (ClassNotFoundException unused) {
            // A missing boundary class is treated as having no support-library provider, and the
            // fallback is used instead of failing.
            providerFactory = new AppContext();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
        // Assigned exactly once, so every reader of factory, including WebViewFeatureSet and
        // MultiProfileFeature, sees the same choice.
        factory = providerFactory;
    }
}
