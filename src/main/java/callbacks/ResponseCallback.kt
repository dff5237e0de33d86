/*
 * Logs the outcome of a report call and nothing else.
 */
package callbacks

import deep.ai.art.chat.assistant.Utils_for_App.Retrofit.ReportDM.Report_DataModel
import logging.AppLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** submitReport callback (kind 23): the report is fire-and-forget, the answer is only logged. */
class ResponseCallback(private val kind: Int) : Callback<Report_DataModel> {
    override fun onResponse(call: Call<Report_DataModel>, response: Response<Report_DataModel>) {
        // A null body or a null message logs the text "null", because Kotlin's toString on null
        // gives that.
        AppLogger.log(response.body()?.message.toString())
    }

    override fun onFailure(call: Call<Report_DataModel>, t: Throwable) {
        AppLogger.log(t.message.toString())
    }
}
