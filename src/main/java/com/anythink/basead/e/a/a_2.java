/*
 * Process-wide loader that turns an ad request into a ready offer and reports each stage through
 * a_3 callbacks. A load first marks the request's key as loading in map a, then runs on a
 * background executor. There it tries to rebuild an offer from the core cache, or else falls back
 * to a network request. A resolved offer is first reported to the callback, then fetched in full
 * if needed, then handed to one of three resource paths: express, DSP, or the standard resource
 * loader. Those paths clear the loading flag when they finish, which lets the same key load again.
 */
package com.anythink.basead.e.a;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.basead.d.f_2;
import com.anythink.basead.d.g_2;
import com.anythink.basead.e.c.c_2;
import com.anythink.basead.i.d_2;
import com.anythink.core.common.c.r_2;
import com.anythink.core.common.c.s;
import com.anythink.core.common.g.ax;
import com.anythink.core.common.g.ba_2;
import com.anythink.core.common.g.m_2;
import com.anythink.core.common.g.p_2;
import com.anythink.core.common.s.b.b_2;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class a_2 {
    /**
     * Volatile so the double-checked locking in a(Context) never hands out a half-built instance.
     */
    private static volatile a_2 d;
    private Context c;
    /**
     * Loading flags keyed by request.b concatenated with request.a. TRUE means a load for that key
     * is in progress.
     */
    ConcurrentHashMap<String, Boolean> a;
    ConcurrentHashMap<String, c_2> b;

    public static a_2 a(Context context) {
        if (d == null) {
            synchronized (a_2.class) {
                if (d == null) {
                    d = new a_2(context);
                }
            }
        }
        return d;
    }

    /**
     * The shown code calls a(offer) once an offer is resolved and a(offer, error) on failure. When
     * loading ends it calls a(offer, extra), where extra may be null.
     */
    public interface a_3 {
        void a(m_2 offer, f_2 error);

        void a(m_2 offer);

        void a(m_2 offer, com.anythink.basead.e.b.d_2 extra);

        void a(com.anythink.basead.e.b.d_2 extra);
    }

    public static void a(a_2 loader, m_2 offer, p_2 request, a_3 callback) {
        loader.b(offer, request, callback);
    }

    public static Context a(a_2 loader) {
        return loader.c;
    }

    public static void a(a_2 loader, m_2 offer, p_2 request) {
        loader.a(offer, request);
    }

    public static void a(a_2 loader, p_2 request, a_3 callback) {
        m_2 offer = null;
        try {
            // If a(request) returns null, the next line throws, the catch swallows it, and offer
            // stays null, so the network path below is taken.
            offer = loader.a(request);
            offer.d(request.n);
        } catch (Throwable e) {
        }
        if (offer != null) {
            loader.a(offer, request, callback, false);
        } else {
            // No cached offer, so the offer is requested from the network, with a_2$2 handling the
            // result.
            new com.anythink.basead.h.a_2(request).a(0, new a_2$2(loader, request, callback));
        }
    }

    public static void b(a_2 loader, m_2 offer, p_2 request, a_3 callback) {
        loader.a(offer, request, callback, true);
    }

    private void b(m_2 offer, p_2 request, a_3 callback) {
        // Offers with a non-empty d(), or whose m() is not 2, are loaded directly. Otherwise d_2
        // must fetch the full offer first.
        if (!TextUtils.isEmpty(offer.d()) || offer.m() != 2) {
            a(offer, request, callback);
        } else {
            new d_2(this.c, offer, request).a(new d_2.a_2() {
                @Override
                public final void a(m_2 fetched) {
                    a_2.this.a(fetched, request, callback);
                }

                @Override
                public final void a(String code, String message) {
                    // The error text wraps both parts in brackets, e.g. code "5" and message
                    // "timeout" give "[5,timeout]".
                    callback.a(offer, g_2.a("30006", "[" + code + "," + message + "]"));
                }
            });
        }
    }

    private void b(p_2 request, a_3 callback) {
        m_2 offer = null;
        try {
            offer = a(request);
            offer.d(request.n);
        } catch (Throwable e) {
        }
        if (offer != null) {
            a(offer, request, callback, false);
        } else {
            new com.anythink.basead.h.a_2(request).a(0, new a_2$2(this, request, callback));
        }
    }


    /**
     * The callback always hears about the offer first. With checkExpress set, loading goes on only
     * when express is supported and the express handler accepts this offer and request; otherwise
     * nothing further happens.
     */
    private void a(m_2 offer, p_2 request, a_3 callback, boolean checkExpress) {
        if (callback != null) {
            callback.a(offer);
        }
        if (checkExpress) {
            if (com.anythink.basead.e.c.a_2.a() && com.anythink.basead.e.c.a_2.b().a(offer, request)) {
                b(offer, request, callback);
            }
            return;
        }

        b(offer, request, callback);
    }


    /**
     * Hands an already-bidded offer in on a background thread. An express offer is registered with
     * the express handler, then goes through the express-checked path. An offer with m() of 2 and
     * ag() false is rebuilt from a cached response string instead.
     */
    public final void a(ba_2 base, p_2 request, a_3 callback) {
        b_2.a().c(new Runnable() {
            @Override
            public final void run() {
                if (base != null && base instanceof m_2) {
                    if (!TextUtils.isEmpty(((m_2) base).d())) {
                        if (!com.anythink.basead.e.c.a_2.a()) {
                            return;
                        }
                        com.anythink.basead.e.c.a_2.b().a((m_2) base);

                        a_2.b(a_2.this, (m_2) base, request, callback);
                        return;
                    }
                    if (base.m() == 2 && !base.ag()) {
                        String cacheResponseString = com.anythink.core.common.a.a_2.a().d(a_2.a(a_2.this), request.a);
                        if (!TextUtils.isEmpty(cacheResponseString)) {
                            new d_2(
                                    a_2.a(a_2.this),
                                    (m_2) base,
                                    request
                            ).a(new d_2.a_2() {

                                @Override
                                public final void a(m_2 offer) {
                                    if (callback != null) {
                                        callback.a(offer, (com.anythink.basead.e.b.d_2) null);
                                    }
                                }

                                // Failures on this path are dropped, so the callback hears
                                // nothing.
                                @Override
                                public final void a(String code, String message) {
                                }
                            }, cacheResponseString);
                        }
                    }
                }
            }
        });
    }

    /**
     * Rebuilds an offer from the cached entry for request.a by parsing its JSON and copying the
     * cached b() into d(). Returns null when there is no entry, the entry text is empty, or
     * parsing throws.
     */
    public final m_2 a(p_2 request) {
        ax cached = com.anythink.core.common.a.a_2.a().a(this.c, request.a);
        if (cached == null || TextUtils.isEmpty(cached.a())) {
            return null;
        }
        m_2 offer = null;
        try {
            offer = com.anythink.core.common.a.e_2.a(request.a, new JSONObject(cached.a()), request.f, false);
            offer.d(cached.b());
        } catch (Throwable e) {
        }

        if (offer != null) {
            a(offer, request);
        }
        return offer;
    }

    /**
     * Stamps request details onto a freshly built offer. It does nothing when either argument is
     * null.
     */
    private void a(m_2 offer, p_2 request) {
        if (offer != null && request != null) {
            offer.h(request.d);
            r_2 dataFetchStatusFillingHandler = s.a().b();
            if (dataFetchStatusFillingHandler != null && dataFetchStatusFillingHandler.a()) {
                dataFetchStatusFillingHandler.fillDataFetchStatus(this.c, offer, request);
            } else {
                // Without an active data-fetch-status handler, the offer's m value is reset to 0.
                offer.m(0);
            }
            com.anythink.basead.e.f.b_2.a(offer);
            // Only when request.f is 67 are v() and w() each recorded against ak() in two core
            // stores.
            if (request.f == 67) {
                com.anythink.core.common.e.c_2.a(this.c).a(offer.v(), offer.ak());
                com.anythink.core.common.e.b_2.a(this.c).a(offer.w(), offer.ak());
            }
            com.anythink.core.common.s.s.a();
        }

    }

    /**
     * Chooses the resource path by offer type. A non-empty d() means express, ao() equal to "262"
     * means the DSP SDK path, and anything else goes to the standard resource loader. Every path
     * except DSP clears the loading flag on failure, and the standard path also clears it on
     * success.
     */
    public final void a(m_2 offer, p_2 request, a_3 callback) {
        com.anythink.basead.e.f.a_2.a(request, offer);
        if (!TextUtils.isEmpty(offer.d())) {
            if (!com.anythink.basead.e.c.a_2.a()) {
                if (callback != null) {
                    callback.a(offer, g_2.a("30007", "Express Offer is not supported."));
                    return;
                }
                return;
            }
            com.anythink.basead.e.c.a_2.b().a(offer, request, new com.anythink.basead.e.c.e_2() {
                @Override
                public final void a(c_2 expressOffer) {
                    if (callback != null) {
                        callback.a(expressOffer);
                    }
                }

                @Override
                public final void a(f_2 error) {
                    a_2.this.a.put(request.b + request.a, Boolean.FALSE);
                    if (callback != null) {
                        callback.a(offer, error);
                    }
                }

                @Override
                public final void b(c_2 expressOffer) {
                    a_2.this.a.put(request.b + request.a, Boolean.FALSE);
                    if (callback != null) {
                        callback.a(offer, expressOffer);
                    }
                }
            });
        } else if (TextUtils.equals(offer.ao(), "262")) {
            // An error is reported only when no DSP handler is available. Otherwise nothing more
            // is done here.
            if (com.anythink.basead.e.d.b_2.a() == null && callback != null) {
                callback.a(offer, g_2.a("30008", "Adx DSP SDK Offer is not supported."));
            }
        } else {
            com.anythink.basead.b.f_2.a();
            com.anythink.basead.b.f_2.a(request.b, offer, request, new com.anythink.basead.b.b.c_2.b_2() {
                @Override
                public final void a() {
                    a_2.this.a.put(request.b + request.a, Boolean.FALSE);
                    if (callback != null) {
                        callback.a(offer, (com.anythink.basead.e.b.d_2) null);
                    }
                }

                @Override
                public final void a(f_2 error) {
                    a_2.this.a.put(request.b + request.a, Boolean.FALSE);
                    if (callback != null) {
                        callback.a(offer, error);
                    }
                }
            });
        }
    }

    /**
     * Starts a load unless one is already running for the same key. For example, b "p1" and a "u9"
     * use the key "p1u9". A second call while that flag is TRUE gets error 20005 with a null
     * offer. Because that call has no null check, callback must not be null.
     */
    public final void a(p_2 request, a_3 callback) {
        if (!this.a.containsKey(request.b + request.a) || !this.a.get(request.b + request.a).booleanValue()) {
            this.a.put(request.b + request.a, Boolean.TRUE);
            b_2.a().c(new Runnable() {
                @Override
                public final void run() {
                    a_2.a(a_2.this, request, callback);
                }
            });
            return;
        }
        callback.a(null, g_2.a("20005", "Offer data is loading."));
    }

    private a_2(Context context) {
        // Keeps the application context, so the singleton never holds on to an Activity.
        this.c = context.getApplicationContext();
        this.a = new ConcurrentHashMap<>(3);
        this.b = new ConcurrentHashMap<>(2);
    }
}
