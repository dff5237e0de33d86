// Stand-in for Play Core's task helper: hands on to play-services-tasks.
package appupdate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TaskUtils {
    public static Task forException(Exception e) {
        return Tasks.forException(e);
    }
}
