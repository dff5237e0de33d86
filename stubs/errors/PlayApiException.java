// Stand-in for Play Core's ApiException subclasses (install / review errors).
package errors;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class PlayApiException extends ApiException {
    public PlayApiException(Status status) {
        super(status);
    }

    public PlayApiException(int errorCode) {
        super(new Status(errorCode, "Install Error(" + errorCode + ")"));
    }
}
