/*
 * Holds five fixed example prompts for the image screen.
 */
package appdata

/** Fixed data of the image screen. */
object AppData {
    val samplePrompts = listOf(
        "A red fox in snow at sunrise, soft light",
        "A castle on a floating island above the clouds",
        "A cat astronaut drifting past Saturn, digital art",
        "A quiet harbour town at night with lanterns on the water",
        "A robot painting flowers in a sunny garden"
    )
    /**
     * items is the same list object as samplePrompts, not a copy.
     */
    val items = samplePrompts
}
