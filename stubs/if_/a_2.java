// Stand-in for the Singular SDK's Singular class (com.singular.sdk.Singular; not served): no network.
package if_;

import android.content.Context;

import java.util.Map;

public final class a_2 {
    public static final jf.e1_2 a = new jf.e1_2();
    public static Object b;
    public static Context d;
    public static Map e;

    public static void a(b_2 adData) {
    }
}
