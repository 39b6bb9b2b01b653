/*
 * Runs a library's setup code at process start by using provider creation: Android creates a
 * registered ContentProvider before the Application's onCreate, and this provider's onCreate
 * passes the context to the subclass's init. Every data operation is a stub that returns null or
 * 0.
 */
package com.ixtaren.pilgrim

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

import androidx.annotation.MainThread

/**
 * A ContentProvider that serves no data and only calls [init] when the provider is created.
 */
abstract class LibraryInitializingContentProvider : ContentProvider() {

    /**
     * Subclasses put their setup here. It runs on the main thread, and only when the provider has
     * a context.
     */
    @MainThread
    abstract fun init(context: Context)

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    /**
     * When the context is null, init is skipped and returning false reports that the provider
     * failed to load.
     */
    override fun onCreate(): Boolean {
        val context = this.context
        return if (context != null) {
            init(context)
            true
        } else {
            false
        }
    }
}
