package app.topics;

import I3.s_2;
import I3.y_2;

import M3.m_2;

import O3.k_2;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

import q0.d;
import q0.f_2;

public final class TopicsClient {
    public final f_2 delegate;

    public TopicsClient(f_2 delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns null below API 30 or when adServicesInfo.a() is under 4. Version 4 uses flavour 0; 5
     * and above use flavour 1. The SDK check comes first, so a() is never queried on older
     * releases.
     */
    public static final TopicsClient create(Context context) {
        d impl = null;
        int i = Build.VERSION.SDK_INT;
        l0.a_2 adServicesInfo = l0.a_2.a;
        // The extension version picks which TopicsManager flavour is used.
        if (i < 30 ? false : adServicesInfo.a() >= 5) {
            Object systemService = context.getSystemService(TopicsManager.class);
            impl = new d((TopicsManager) systemService, 1);
        } else {
            if (i < 30 ? false : adServicesInfo.a() == 4) {
                Object systemService2 = context.getSystemService(TopicsManager.class);
                impl = new d((TopicsManager) systemService2, 0);
            }
        }
        if (impl != null) {
            return new TopicsClient(impl);
        }
        return null;
    }

    /**
     * Starts GetTopicsCoroutine for this request and returns the result that k_2.h wraps around
     * it.
     */
    public m3.a_2 getTopics(q0.a_2 request) {
        N3.d defaultDispatcher = y_2.a;
        return k_2.h(s_2.b(s_2.a(m_2.a), new GetTopicsCoroutine(this, request, null)));
    }
}
