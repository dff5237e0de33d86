/*
 * Configures Koin as a block applied to the KoinApplication. It binds the app as the Android
 * context and declares one shared MyInterstitialAd. It also declares a ChatViewModel fed by the
 * two DAOs of the single AppDatabase and a UsageViewModel, then starts that application.
 */
package setup

import app.chat.actions.ChatViewModel
import org.koin.core.KoinApplication
import deep.ai.art.chat.assistant.Utils_for_App.AppClass.DeepAI_AppClass
import deep.ai.art.chat.assistant.Utils_for_App.adsUtils.MyInterstitialAd
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import persistence.AppDatabase
import usage.UsageViewModel

/** The app's Koin start: its context and the modules of what the screens get(). */
class KoinSetup(val kind: Int, val app: DeepAI_AppClass) : (KoinApplication) -> Unit {
    override fun invoke(koinApp: KoinApplication) {
        koinApp.androidContext(app)
        koinApp.modules(module {
            single { MyInterstitialAd(androidApplication()) }
            // Each view model owner gets its own ChatViewModel, but all of them share the database
            // from AppDatabase.get.
            viewModel {
                val db = AppDatabase.get(androidContext())
                ChatViewModel(db.chatDao(), db.textChatMessageDao())
            }
            viewModel { UsageViewModel(androidApplication()) }
        })
        // Koin's Android get() reads the global context, so the app's Koin is registered there.
        GlobalContext.startKoin(koinApp)
    }
}
