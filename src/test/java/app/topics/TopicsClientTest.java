/*
 * Tests how TopicsClient.create chooses its delegate from the SDK level and the ad-services
 * extension version, and that getTopics completes a future with the platform's topics. Two
 * Robolectric shadows stand in for the platform. One reports a settable extension version for
 * AD_SERVICES. The other records the last topics request and answers with one topic through the
 * executor it is given. Both keep their data in static fields that create or each call overwrite.
 */
package app.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;
import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.OutcomeReceiver;
import android.os.ext.SdkExtensions;

import androidx.privacysandbox.ads.adservices.topics.TopicsManagerApi33Ext5Impl;
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon;

import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TopicsClientTest.ShadowSdkExtensions.class, TopicsClientTest.ShadowTopicsManager.class})
public class TopicsClientTest {

    /** The platform's ad-services extension version. */
    @Implements(SdkExtensions.class)
    public static class ShadowSdkExtensions {
        static int adServicesVersion;

        @Implementation
        protected static int getExtensionVersion(int extension) {
            // Every other extension reports 0, so only the AD_SERVICES value steers the choice.
            return extension == SdkExtensions.AD_SERVICES ? adServicesVersion : 0;
        }
    }

    /** The platform's topics manager: answers one topic, and records the request. */
    @Implements(TopicsManager.class)
    public static class ShadowTopicsManager {
        static GetTopicsRequest lastRequest;

        @Implementation
        protected void getTopics(GetTopicsRequest request, Executor executor,
                                 OutcomeReceiver<GetTopicsResponse, Exception> callback) {
            lastRequest = request;
            // Topic(1L, 2L, 10230) gives taxonomy version 1, model version 2 and topic id 10230.
            // The answer goes through the supplied executor, and the test idles the main looper
            // before checking that the future is done.
            executor.execute(() -> callback.onResult(new GetTopicsResponse.Builder(List.of(new Topic(1L, 2L, 10230))).build()));
        }
    }

    private static TopicsClient create(int sdk, int version) {
        // SDK_INT is forced only around the create call and restored in finally, even if create
        // throws, so later code sees the real level.
        int realSdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        ShadowSdkExtensions.adServicesVersion = version;
        try {
            return TopicsClient.create(RuntimeEnvironment.getApplication());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", realSdk);
        }
    }

    @Test
    public void createPicksTheFlavourByExtensionVersion() {
        // At SDK 29 the result is null at any version. At 35, version 3 gives null, 4 gives a
        // TopicsManagerImplCommon delegate, and 5 or more, as 9 shows, gives
        // TopicsManagerApi33Ext5Impl.
        assertNull(create(29, 5));
        assertNull(create(35, 3));
        assertEquals(TopicsManagerImplCommon.class, create(35, 4).delegate.getClass());
        assertEquals(TopicsManagerApi33Ext5Impl.class, create(35, 5).delegate.getClass());
        assertEquals(TopicsManagerApi33Ext5Impl.class, create(35, 9).delegate.getClass());
    }

    @Test
    public void getTopicsCompletesWithThePlatformsTopics() throws Exception {
        // The request names sdk.example with observation recording on. The shadow's captured
        // request later confirms that both values reached the platform call unchanged.
        var future = create(35, 5).getTopics(new androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest("sdk.example", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(future.isDone());
        var topics = future.get().getTopics();
        assertEquals(1, topics.size());
        assertEquals(10230, topics.get(0).getTopicId());
        assertEquals(1L, topics.get(0).getTaxonomyVersion());
        assertEquals("sdk.example", ShadowTopicsManager.lastRequest.getAdsSdkName());
        assertTrue(ShadowTopicsManager.lastRequest.shouldRecordObservation());
    }
}
