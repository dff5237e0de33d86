// Stand-in for a Firebase SDK start-up hook run after FirebaseApp init: does nothing.
package firebase;

public final class FirebaseStartup {
    public static void run() {
    }
}
