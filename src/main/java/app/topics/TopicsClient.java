package app.topics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

import androidx.privacysandbox.ads.adservices.internal.AdServicesInfo;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse;
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerApi33Ext5Impl;
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon;

import com.google.common.util.concurrent.ListenableFuture;

public final class TopicsClient {
    public final androidx.privacysandbox.ads.adservices.topics.TopicsManager delegate;

    public TopicsClient(androidx.privacysandbox.ads.adservices.topics.TopicsManager delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns null below API 30 or when adServicesInfo.version() is under 4. Version 4 uses
     * TopicsManagerImplCommon; 5 and above use TopicsManagerApi33Ext5Impl. The SDK check comes
     * first, so version() is never queried on older releases.
     */
    public static final TopicsClient create(Context context) {
        androidx.privacysandbox.ads.adservices.topics.TopicsManager impl = null;
        int sdkInt = Build.VERSION.SDK_INT;
        AdServicesInfo adServicesInfo = AdServicesInfo.INSTANCE;
        // The extension version picks which TopicsManager flavour is used.
        if (sdkInt < 30 ? false : adServicesInfo.version() >= 5) {
            impl = new TopicsManagerApi33Ext5Impl(context);
        } else {
            if (sdkInt < 30 ? false : adServicesInfo.version() == 4) {
                Object systemService = context.getSystemService(TopicsManager.class);
                impl = new TopicsManagerImplCommon((TopicsManager) systemService);
            }
        }
        if (impl != null) {
            return new TopicsClient(impl);
        }
        return null;
    }

    /**
     * Starts GetTopicsCoroutine for this request and returns its result as a ListenableFuture
     * (CoroutineAdapterKt.asListenableFuture).
     */
    public ListenableFuture<GetTopicsResponse> getTopics(GetTopicsRequest request) {
        return CoroutineAdapterKt.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetTopicsCoroutine(this, request, null)), "getTopics");
    }
}
