/*
 * Turns a Retrofit Response into a signal on an RxJava SingleEmitter, with the branch chosen by
 * the kind fixed at construction. A successful response emits its body, and a 503 status hands the
 * string "503" to ResponseEmitters.emitError. Any other failure emits an error that
 * BaseRepository.createError builds from the status code and the error-body text. Exceptions
 * raised while handling are rethrown without being wrapped.
 */
package app.api;

import app.welvezo.ResponseEmitters;

import com.app.foodmandu.feature.shared.base.BaseRepository;
import com.app.foodmandu.mvpArch.feature.repository.DirectionMapRepository;

import io.reactivex.SingleEmitter;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class DirectionResponseHandler implements Function1 {
    public final int kind;
    public final SingleEmitter emitter;
    public final DirectionMapRepository repository;

    public DirectionResponseHandler(SingleEmitter emitter, DirectionMapRepository repository, int kind) {
        this.kind = kind;
        this.emitter = emitter;
        this.repository = repository;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            Response response = (Response) obj;
            // Kind 0 emits the body itself as a List, while every other kind, including negatives,
            // passes the whole response to ResponseEmitters.emitBody.
            switch (this.kind) {
                case 0:

                    boolean isSuccessful = response.isSuccessful();

                    SingleEmitter singleEmitter = this.emitter;

                    if (isSuccessful) {
                        List list = (List) response.body();
                        // A successful response with a null body still succeeds, with an empty
                        // list, so this branch never passes null to onSuccess.
                        singleEmitter.onSuccess(list == null ? EmptyList.INSTANCE : list);
                    } else if (response.code() == 503) {
                        ResponseEmitters.emitError("503", singleEmitter);
                    } else {
                        ResponseBody errorBody = response.errorBody();
                        // errorBody.string() reads the body stream and can throw IOException,
                        // which reaches the catch below; a missing error body passes null as the
                        // message.
                        singleEmitter.onError(BaseRepository.createError(response.code(), errorBody != null ? errorBody.string() : null));
                    }

                    return Unit.INSTANCE;

                default:
                    boolean isSuccessful2 = response.isSuccessful();

                    SingleEmitter singleEmitter2 = this.emitter;

                    if (isSuccessful2) {
                        ResponseEmitters.emitBody(response, singleEmitter2);
                    } else if (response.code() == 503) {
                        ResponseEmitters.emitError("503", singleEmitter2);
                    } else {
                        ResponseBody errorBody2 = response.errorBody();
                        singleEmitter2.onError(BaseRepository.createError(response.code(), errorBody2 != null ? errorBody2.string() : null));
                    }

                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as an IOException while reading the error body) unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
