/*
 * Fills BaseViewModel's createModel with a plain BaseRepository, letting MainActivity use the
 * shared activity base.
 */
package com.melsato.calendar.nomodel

import app.help.BaseRepository
import com.melsato.calendar.base.BaseViewModel

/** For screens that load nothing through a view model. */
class NoViewModel : BaseViewModel<BaseRepository>() {
    override fun createModel() = BaseRepository()
}
