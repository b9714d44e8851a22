// Stands in for an internal class of the AnyThink (TopOn) SDK, which no registry serves: only the members its copied offer loader calls.
package com.anythink.basead.b.b;

import com.anythink.basead.d.f_2;

public final class c_2 {
    public interface b_2 {
        void a();

        void a(f_2 error);
    }
}
