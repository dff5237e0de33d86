// Renamed Koin KoinApplicationAlreadyStartedException: thrown by a second Koin start.
package errors;

public final class KoinStartException extends RuntimeException {
    public KoinStartException(String message, int unused) {
        super(message);
    }
}
