/*
 * Calls a_3.b(), resolved through owner, and returns its result unchanged.
 */
package r0

class a_2(val owner: d_2) {
    suspend operator fun invoke(): Any? {
        with(owner) { return a_3.b() }
    }
}
