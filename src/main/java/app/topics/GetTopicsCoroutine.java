/*
 * A Kotlin suspend lambda written out as a state machine that asks the client's delegate for
 * topics. invoke builds a fresh instance bound to the caller's continuation and starts it. Step 0
 * sets label to 1 and calls getTopics, passing itself as the continuation. If getTopics suspends,
 * the coroutine machinery later resumes invokeSuspend with the response, and step 1 returns it.
 */
package app.topics;

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine that asks the client's topics manager for the topics of the request.
 */
final class GetTopicsCoroutine extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super GetTopicsResponse>, Object> {
    private final TopicsClient client;
    private final GetTopicsRequest request;
    private int label;

    @SuppressWarnings("unchecked")
    GetTopicsCoroutine(TopicsClient client, GetTopicsRequest request, Continuation<?> completion) {
        // Arity 2 matches the two parameters of Function2.
        super(2, (Continuation<Object>) completion);
        this.client = client;
        this.request = request;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The incoming value (the scope) is ignored, because the body needs only the client and
        // the request.
        return (Continuation<Unit>) (Continuation<?>) new GetTopicsCoroutine(client, request, completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super GetTopicsResponse> completion) {
        // Each invoke runs on a new instance, so label starts at 0 there.
        return ((GetTopicsCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label is set before the call, so a resume after suspension lands in case 1.
                label = 1;
                return client.delegate.getTopics(request, this);
            case 1:
                // Rethrows if the resumed result carries a failure; otherwise the result is the
                // response itself.
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
