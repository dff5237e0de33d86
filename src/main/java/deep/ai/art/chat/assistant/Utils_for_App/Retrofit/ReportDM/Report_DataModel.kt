package deep.ai.art.chat.assistant.Utils_for_App.Retrofit.ReportDM

/** Body of a submitReport reply. */
class Report_DataModel(val status: Boolean = false, val message: String? = null)
