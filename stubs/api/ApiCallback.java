// Stand-in for retrofit2.Callback under the renamed method names the code implements (onCallSuccess/onCallFailure).
package api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface ApiCallback extends Callback<Object> {
    void onCallSuccess(Call call, ApiResponse response);

    void onCallFailure(Call call, Throwable throwable);

    @Override
    default void onResponse(Call<Object> call, Response<Object> response) {
        onCallSuccess(call, new ApiResponse(response));
    }

    @Override
    default void onFailure(Call<Object> call, Throwable throwable) {
        onCallFailure(call, throwable);
    }
}
