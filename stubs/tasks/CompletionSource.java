// Stand-in for play-services-tasks' TaskCompletionSource under its renamed form (task as a field).
package tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CompletionSource extends TaskCompletionSource {
    public final Task task = getTask();
}
