// Stand-in for a Dagger-built piece of a Google SDK (origin unidentified) as the code names it; no job reaches it.
package services

class ServiceInstance
