package app.chat.actions

/**
 * Loads the record with this id through messageDao; returns nothing.
 */
suspend fun ChatViewModel.loadRecordCoroutine(id: Long) {
     messageDao.loadRecord(id)
}
