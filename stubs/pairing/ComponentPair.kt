// Stand-in for a Dagger-built piece of a Google SDK (origin unidentified) as the code names it; no job reaches it.
package pairing

import components.PrimaryComponent
import settings.SecondaryComponent

class ComponentPair(@JvmField val primary: PrimaryComponent, @JvmField val secondary: SecondaryComponent)
