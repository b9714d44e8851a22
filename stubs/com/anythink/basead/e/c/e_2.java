// Stands in for an internal class of the AnyThink (TopOn) SDK, which no registry serves: only the members its copied offer loader calls.
package com.anythink.basead.e.c;

import com.anythink.basead.d.f_2;

public interface e_2 {
    void a(c_2 expressOffer);

    void a(f_2 error);

    void b(c_2 expressOffer);
}
