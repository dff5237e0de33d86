// Stand-in for ProfileInstaller's DiagnosticsCallback as the code names it.
package state

import java.io.Serializable

interface ResultListener {
    fun onCompressedProfileDiagnostic()
    fun onInstallResult(resultCode: Int, data: Serializable?)
}
