/*
 * Turns a Retrofit Response into a signal on an RxJava SingleEmitter, serving as a Kotlin
 * Function1 success callback. Kind 0 expects a list body and emits it; any other kind passes a
 * successful response to ResponseEmitters.emitResponse. In both branches a 503 becomes an error
 * built from the string "503", and any other failure goes to the repository's createError with the
 * HTTP code and the error body text. invoke returns Unit to fit Kotlin callbacks and rethrows
 * anything thrown without wrapping it.
 */
package app.api;

import com.app.foodmandu.feature.shared.base.BaseRepository;
import com.app.foodmandu.model.response.GeneralSuccessResponse;
import com.app.foodmandu.mvpArch.feature.repository.VoucherVaultRepository;

import app.welvezo.ResponseEmitters;

import io.reactivex.SingleEmitter;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class ResponseMapper implements Function1 {

    public final SingleEmitter emitter;
    public final VoucherVaultRepository repository;
    /**
     * Picks the branch in invoke(): 0 for list responses, anything else for the general response
     * path.
     */
    public final int kind;
    public ResponseMapper(SingleEmitter emitter, VoucherVaultRepository repository, int kind) {
        this.kind = kind;
        this.emitter = emitter;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object result) {
        try {

            SingleEmitter safeEmitter;
            BaseRepository safeRepository;
            String errorBody;

            switch(kind) {
                case 0:

                    Response response = (Response) result;
                    List lisData = (List) response.body();
                    // This branch needs both a success code and a non-null body; a successful
                    // response with no body, such as a 204, drops to the error branch and reaches
                    // createError(204, null), since Retrofit gives no error body for successful
                    // responses.
                    if (response.isSuccessful() && response.body() != null) {
                        safeEmitter = this.emitter;
                        if (lisData == null) {
                            lisData = EmptyList.INSTANCE;
                        }

                        safeEmitter.onSuccess(lisData);
                    } else if (response.code() == 503) {
                        ResponseEmitters.emitError("503", this.emitter);
                    } else {
                        safeEmitter = this.emitter;
                        ResponseBody errorResponseBody = response.errorBody();
                        // string() reads and consumes the error body and can throw a checked
                        // IOException, which is why the whole method sits inside try/catch.
                        String errorString = errorResponseBody != null ? errorResponseBody.string() : null;
                        Integer code = response.code();
                        safeRepository = this.repository;
                        errorBody = errorString;


                        safeEmitter.onError(safeRepository.createError(code, errorBody));
                    }
                 break;

                default:

                    Response<GeneralSuccessResponse> voucherResponse = (Response<GeneralSuccessResponse>) result;
                    // Only the success flag is checked here, so a successful response with a null
                    // body still goes to emitResponse.
                    if (voucherResponse.isSuccessful()) {
                        safeEmitter = this.emitter;

                        ResponseEmitters.emitResponse(voucherResponse, safeEmitter);
                    } else if (voucherResponse.code() == 503) {
                        ResponseEmitters.emitError("503", this.emitter);
                    } else {
                        safeEmitter = this.emitter;
                        ResponseBody errorResponseBody = voucherResponse.errorBody();
                        String errorString = errorResponseBody != null ? errorResponseBody.string() : null;
                        Integer code = voucherResponse.code();
                        safeRepository = this.repository;
                        errorBody = errorString;


                        safeEmitter.onError(safeRepository.createError(code, errorBody));
                    }

            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies Java's flow rules, and
            // the original Throwable propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from ResponseBody.string()) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
