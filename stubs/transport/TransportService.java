// Stand-in for Firebase's data transport factory: sends nothing.
package transport;

public final class TransportService {
}
