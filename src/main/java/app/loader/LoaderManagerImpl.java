/*
 * Ties a lifecycle owner to a LoaderViewModel kept in the given ViewModelStore, so the loader
 * table lives in the view model rather than in this manager. dump writes a "Loaders:" header and
 * the first entry's key under the given prefix. toString builds an identity-based label for the
 * manager and its owner.
 */
package app.loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import com.mbridge.msdk.advanced.a.e_2;

import java.io.PrintWriter;

import sparse.SheetMath;
import text.StringBuilders;
import androidx.lifecycle.ViewModelProvider;

public final class LoaderManagerImpl extends LoaderManager {
    public final LifecycleOwner lifecycleOwner;
    public final LoaderViewModel viewModel;

    public LoaderManagerImpl(LifecycleOwner owner, ViewModelStore store) {
        this.lifecycleOwner = owner;
        // ViewModelProvider.get returns the LoaderViewModel already held in the store if there is
        // one, else builds one through FACTORY, so managers created over the same store share one
        // loader table.
        this.viewModel = (LoaderViewModel) new ViewModelProvider(store, LoaderViewModel.FACTORY).get(LoaderViewModel.class);
    }

    public final void dump(String str, PrintWriter printWriter) {
        SheetMath sparseArrayCompat = this.viewModel.loaders;
        // An empty table writes nothing at all, not even the header; str is printed before each
        // line so nested dumps can indent.
        if (sparseArrayCompat.size > 0) {
            printWriter.print(str);
            printWriter.println("Loaders:");
            if (sparseArrayCompat.size > 0) {
                e_2.v(sparseArrayCompat.values[0]);
                printWriter.print(str);
                printWriter.print("  #");
                printWriter.print(sparseArrayCompat.keys[0]);
                printWriter.print(": ");
                throw null;
            }
        }
    }

    @Override
    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        // Uses the identity hash rather than hashCode, so the label tells instances apart even if
        // hashCode is overridden.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        Object obj = this.lifecycleOwner;
        if (obj == null) {
            str = "null";
        } else {
            String simpleName = obj.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the full name is cut after its last
            // '.', e.g. "a.b.Outer$1" becomes "Outer$1"; a name with no dot, or with a dot only at
            // index 0, is kept whole.
            if (simpleName.length() <= 0) {
                simpleName = obj.getClass().getName();
                int lastIndexOf = simpleName.lastIndexOf(46);
                if (lastIndexOf > 0) {
                    simpleName = simpleName.substring(lastIndexOf + 1);
                }
            }
            sb.append(simpleName);
            sb.append('{');
            str = Integer.toHexString(System.identityHashCode(obj));
        }
        // At this point sb holds e.g. "LoaderManager{1b6d3586 in MainActivity{", and str holds the
        // owner's identity hash in hex, or "null" when there is no owner.
        return StringBuilders.appendAndBuild(sb, str, "}}");
    }
}
