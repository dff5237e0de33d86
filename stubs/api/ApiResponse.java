// Stand-in for retrofit2.Response with the fields the code reads (raw, body).
package api;

import retrofit2.Response;

public final class ApiResponse {
    public final okhttp3.Response raw;
    public final Object body;

    public ApiResponse(Response<?> response) {
        this.raw = response.raw();
        this.body = response.body();
    }
}
