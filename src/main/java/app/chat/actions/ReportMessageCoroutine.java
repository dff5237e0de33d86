/*
 * Sends a report for one chat text to the server through the activity's API client, on whatever
 * dispatcher launched it (ChatActionHandler uses IO). The call is stored on the activity as
 * reportCall and run with enqueue, so the body returns before any reply arrives; ResponseCallback
 * handles the response.
 */
package app.chat.actions;

import deep.ai.art.chat.assistant.Utils_for_App.Retrofit.ApiClient;

import deep.ai.art.chat.assistant.Utils_for_App.Retrofit.ReportDM.Report_DataModel;
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity;

import retrofit2.Call;
import callbacks.ResponseCallback;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReportMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatActivity activity;
    public final String text;

    public ReportMessageCoroutine(ChatActivity chatActivity, String text, Continuation completion) {
        super(2, completion);
        this.activity = chatActivity;
        this.text = text;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReportMessageCoroutine(this.activity, this.text, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReportMessageCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Call<Report_DataModel> call;
        // toString on a String returns the same text, so it is sent unchanged.
        String reportText = this.text.toString();
        ChatActivity chatActivity = this.activity;
        ApiClient client = chatActivity.getApiProvider();
        // With no API client the report is skipped without notice and reportCall is set to null.
        if (client != null) {
            call = client.a().submitReport(reportText, 0, 1, 1);
        } else {
            call = null;
        }
        // Overwritten on every run, so only the latest report's call is kept on the activity.
        chatActivity.reportCall = call;
        if (call != null) {
            // enqueue starts the request in the background and returns at once; success and
            // failure both go to the callback.
            call.enqueue(new ResponseCallback(23));
        }
        return Unit.INSTANCE;
    }
}
