/*
 * Gson fills these fields; a reply without data or url leaves that field null.
 */
package deep.ai.art.chat.assistant.Utils_for_App.Retrofit.ImageGen_DM

/** Body of a generateImage reply: {"data": {"url": "http://127.0.0.1:<port>/images/<name>.png"}}. */
class ImageGen_DataModel(val data: ImageData? = null)

class ImageData(val url: String? = null)
